package android.databinding;

import android.view.View;

import com.welvavex.app.free.R;
import com.welvavex.app.free.databinding.CheckerFragmentBinding;
import com.welvavex.app.free.databinding.FragmentFirmwareDetailBinding;
import com.welvavex.app.free.databinding.ItemCommentBinding;
import com.welvavex.app.free.databinding.ItemSearchFirmwareResultBinding;

/**
 * What the binding compiler would generate: maps the app's binding layouts (by id and by their
 * root tag "layout/<name>_0") to the checked-in binding classes, and variable ids to their names.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    // Variable ids as the bindings' setVariable compares them
    private static final String[] BR_NAMES = {"_all", "firmware", "comment", "handler", "checkerResult"};

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.fragment_checker:
                return CheckerFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_firmware_detail:
                return FragmentFirmwareDetailBinding.bind(view, bindingComponent);
            case R.layout.item_comment:
                return ItemCommentBinding.bind(view, bindingComponent);
            case R.layout.item_search_firmware_result:
                return ItemSearchFirmwareResultBinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No binding layout has a <merge> root
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/fragment_checker_0":
                return R.layout.fragment_checker;
            case "layout/fragment_firmware_detail_0":
                return R.layout.fragment_firmware_detail;
            case "layout/item_comment_0":
                return R.layout.item_comment;
            case "layout/item_search_firmware_result_0":
                return R.layout.item_search_firmware_result;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        if (id < 0 || id >= BR_NAMES.length) {
            return null;
        }
        return BR_NAMES[id];
    }
}
