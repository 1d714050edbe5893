/*
 * Renders text as HTML with clickable links, turning custom tags into plain-text lists, table
 * breaks and styled quotes. setText passes every non-null value through Html.fromHtml with an
 * HtmlTagHandler, then applyQuoteStyles replaces every QuoteSpan in the result with a
 * QuoteBackgroundSpan before the text is shown. A null value shows an empty string.
 */
package com.welvavex.app.free.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.QuoteSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import org.xml.sax.XMLReader;

public class SamTextView extends AppCompatTextView {
    public SamTextView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SamTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SamTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // LinkMovementMethod makes the URL spans in the converted HTML respond to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        this.setLinkTextColor(Color.parseColor("#CC00A9E0"));
    }

    private void applyQuoteStyles(Spannable text) {
        // Each replacement keeps the span's range and flags, so only its drawing changes; this
        // covers QuoteSpans from the tag handler and any that Html.fromHtml creates itself.
        for (QuoteSpan span : text.getSpans(0, text.length(), QuoteSpan.class)) {
            int start = text.getSpanStart(span);
            int end   = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);

            text.removeSpan(span);
            text.setSpan(
                    new QuoteBackgroundSpan(Color.WHITE, Color.parseColor("#121212"), 3, 3),
                    start, end, flags);
        }
    }

    /**
     * setText creates a new handler for each call, so the list state below starts fresh for every
     * text.
     */
    public class HtmlTagHandler implements Html.TagHandler {
        /**
         * handleTag() is called for both the opening and the closing li tag; the toggle makes
         * only every other call add a list marker.
         */
        boolean                                              toggle      = true;
        String                                               listType    = null;
        /**
         * Number written before the next ordered list item.
         */
        int orderedIndex = 1;

        @Override
        public void handleTag(boolean opening, final String tag, Editable output, final XMLReader xmlReader) {
            // Only the quote branch uses opening; list tags are handled the same way on their
            // opening and closing calls.
            if (tag.equalsIgnoreCase("specialquote")) {
                handleQuote(opening, output);
            } else if (tag.equalsIgnoreCase("ul")) {
                handleListItem(tag.toLowerCase(), output);
            } else if (tag.equalsIgnoreCase("ol")) {
                handleListItem(tag.toLowerCase(), output);
            } else if (tag.equalsIgnoreCase("li")) {
                handleListItem(tag.toLowerCase(), output);
            } else if (tag.equalsIgnoreCase("tr")) {
                appendBreak(opening, tag.toLowerCase(), output);
            } else if (tag.equalsIgnoreCase("td")) {
                appendBreak(opening, tag.toLowerCase(), output);
            }
        }

        private void appendBreak(boolean opening, String tag, Editable output) {
            if (opening) {
                output.append("\n" + "\t");
            }
        }

        /**
         * Both the opening and the closing ul or ol set listType, and both ol calls reset the
         * counter. Example "<ol><li>a</li><li>b</li></ol>": the first opening li appends "\n\t1.
         * ", its closing call only flips toggle back, and the second li appends "\n\t2. ".
         */
        private void handleListItem(String tag, Editable output) {
            if (tag.equals("ul")) {
                listType = "ul";
            } else if (tag.equals("ol")) {
                listType = "ol";
                orderedIndex = 1;
            }
            if (tag.equals("li")) {
                if (listType.equals("ul")) {
                    if (toggle) {
                        output.append("\n" + "\t" + "•");
                        toggle = false;
                    } else {
                        toggle = true;
                    }
                } else {
                    if (toggle) {
                        // Each ol tag resets the ordered count, so every ordered list starts at 1.
                        output.append("\n" + "\t").append(String.valueOf(orderedIndex)).append(". ");
                        toggle = false;
                        orderedIndex++;
                    } else {
                        toggle = true;
                    }
                }
            }
        }

        private void handleQuote(boolean opening, Editable output) {
            int len = output.length();
            if (opening) {
                // A zero-length SPAN_MARK_MARK span marks the quote's start and stays there as
                // later text is appended.
                output.setSpan(new QuoteSpan(Color.parseColor("#121212")), len, len, Spannable.SPAN_MARK_MARK);
            } else {
                Object  quote   = findOpeningSpan(output, QuoteSpan.class);
                int begin = output.getSpanStart(quote);
                output.removeSpan(quote);
                // A quote with no text between its opening and closing tags gets no span.
                if (begin != len) {
                    output.setSpan(new QuoteSpan(Color.parseColor("#121212")), begin, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        private Object findOpeningSpan(Editable text, Class kind) {
            Object[] spans = text.getSpans(0, text.length(), kind);
            if (spans.length == 0) {
                return null;
            }

            // Searching from the end finds the most recently opened marker, so nested quotes close
            // innermost first.
            for (int i = spans.length; i > 0; i--) {
                if (text.getSpanFlags(spans[i - 1]) == Spannable.SPAN_MARK_MARK) {
                    return spans[i - 1];
                }
            }

            return null;
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text != null) {
            Spanned temp = Html.fromHtml(text.toString(), null, new HtmlTagHandler());
            applyQuoteStyles((Spannable) temp);
            super.setText(temp, type);
        } else {
            super.setText("", type);
        }

    }
}
