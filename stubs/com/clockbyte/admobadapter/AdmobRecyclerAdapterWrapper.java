/*
 * Stand-in for the admob recycler adapter wrapper library's AdmobRecyclerAdapterWrapper (not served
 * by any registry). The real wrapper mixes native ads into the rows of the adapter it wraps; ads
 * are a service that is not rebuilt here and none is ever served, so this wrapper shows the wrapped
 * adapter's own rows unchanged: it hands every call to that adapter and passes on its
 * data-set changes. Of the ad settings only the limit is read back.
 */
package com.clockbyte.admobadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.EnumSet;

public class AdmobRecyclerAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private int limitOfAds;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public AdmobRecyclerAdapterWrapper(Context context, String contentAdUnitId, String installAdUnitId,
                                       String[] testDevicesId, EnumSet<EAdType> adTypesToShow) {
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(observer);
        notifyDataSetChanged();
    }

    public void setNoOfDataBetweenAds(int noOfDataBetweenAds) {
    }

    public void setFirstAdIndex(int firstAdIndex) {
    }

    public void setLimitOfAds(int limitOfAds) {
        this.limitOfAds = limitOfAds;
    }

    public int getLimitOfAds() {
        return limitOfAds;
    }

    public void setContentAdsLayoutContext(ContentAdLayoutContext contentAdsLayoutContext) {
    }

    public void setInstallAdsLayoutContext(InstallAppAdLayoutContext installAdsLayoutContext) {
    }

    public void destroyAds() {
    }

    @Override
    public int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, position);
    }
}
