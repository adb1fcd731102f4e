/*
 * Lists influence-record entries in the shared user-list screen and puts a header row above them
 * that opens ObtainInfluenceActivity. Loading is started by hand from initUi, not automatically.
 * Each successful response inflates the header, but only the first success attaches it. A null
 * data list is replaced by a single placeholder entry, so the adapter still gets one row.
 */
package com.rallerel.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.model.EffectDataModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.ImpactRecordAdapter;
import com.rallerel.ui.widgets.SettingRowView;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

public class ImpactRecordActivity  extends BaseUserListActivity{

    /**
     * It is never reset, so later refreshes still see a value above 1 and do not add the header
     * again.
     */
    int  loadCount=0;
    @Override
    public BaseQuickAdapter getAdapter() {
        return new ImpactRecordAdapter();
    }

    @Override
    public void initUi() {
        titleView.setTitle("影响力记录");
        titleView.setRedBackground();
        refresh();
    }

    @Override
    public boolean isAutoLoad() {
        // Automatic loading is off, so initUi's refresh() call is what starts the first load.
        return false;
    }

    @Override
    public void startLoadData() {
        HttpParam param =new HttpParam();
        RxManager.http(RetrofitUtils.getApi().listSevenEffectDetail(param), false,model -> {
            if   (model.success()){

                loadCount++;
                // The header is inflated on every success, but on later loads it is simply
                // discarded by the check below.
                View view =View.inflate(activity, R.layout.impact_record_top,null);
                SettingRowView vStrategy=view.findViewById(R.id.vStrategy);
                vStrategy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(ObtainInfluenceActivity.class);
                        // The refresh is requested right after the new screen is started, not when
                        // the user comes back from it.
                        refresh();
                    }
                });

                // This runs on every successful load, but only the first load adds the
                // header.
                if (loadCount==1)
                addHeaderView(view);

                List<EffectDataModel>effectDataModels=model.dataToList(EffectDataModel.class);
                if (effectDataModels!=null)
                completeLoadData(effectDataModels);
                else {
                    List<EffectDataModel>effectDataModels1 =new ArrayList<>();
                    EffectDataModel effectDataModel= new EffectDataModel();
                    // The placeholder carries only this flag, which ImpactRecordAdapter can use to
                    // render an empty-state row.
                    effectDataModel.setIsflae(true);
                    effectDataModels1.add(effectDataModel);
                    completeLoadData(effectDataModels1);
                }
            }else {
                // A failed response goes to the list's error path, and loadCount is left as it
                // was.
                completeLoadDataError();
            }
        });
    }



}
