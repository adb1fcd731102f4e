/*
 * Lets the signed-in user edit their profile. initView fills the rows from AppUtils.getUser(), and
 * each row opens a picker or input screen whose answer comes back through onActivityResult. The
 * title's right button submits. Chosen ids are kept in the rows' view tags, so a null tag means
 * nothing was chosen, and updateInfo checks those tags before sending. A newly picked head image
 * is uploaded first and only then is updateUserInfo sent. On success the returned user is stored
 * under "zy_user", UpdateInfoEvent is posted and the screen closes.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rallerel.base.BaseActivity;
import com.rallerel.event.InfoUpdateEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.event.UpdateInfoEvent;
import com.rallerel.model.AuthSelectModel;
import com.rallerel.model.IdNameModel;
import com.rallerel.model.InitModel;
import com.rallerel.model.InputUpdateModel;
import com.rallerel.model.ProviceModel;
import com.rallerel.model.UploadFileModel;
import com.rallerel.model.UserModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.widgets.InfoRowView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InfoUpdateActivity extends BaseActivity {

    @BindView(R.id.ivHeadIcon)
    ImageView ivHeadIcon;
    @BindView(R.id.vFace)
    InfoRowView vFace;
    @BindView(R.id.vFields)
    InfoRowView vFields;
    @BindView(R.id.vSex)
    InfoRowView vSex;
    @BindView(R.id.vName)
    InfoRowView vName;
    @BindView(R.id.vOrgan)
    InfoRowView vOrgan;
    @BindView(R.id.vJob)
    InfoRowView vJob;
    @BindView(R.id.vIdStatus)
    InfoRowView vIdStatus;
    @BindView(R.id.vAddress)
    InfoRowView vAddress;
    @BindView(R.id.vSign)
    InfoRowView vSign;
    @BindView(R.id.vIdNum)
    InfoRowView vIdNum;


    /**
     * Local path of a head image picked but not yet uploaded; non-empty makes updateInfo upload it
     * before the profile request.
     */
    private String imagePath;
    /**
     * Remote head image URL, sent as headUrl only when non-empty; it starts as the stored user's
     * URL and is replaced by the upload result.
     */
    private String imageUrl;
    /**
     * Built once, on the first selectAddress call, and reused afterwards.
     */
    private OptionsPickerView addressPicker;
    /**
     * The text row that opened the input screen; the result of request 1 is written back into it.
     */
    private InfoRowView lastClickView;
    private UserModel user;
    // guards against submitting the update request twice
    private boolean isfale = true;


    @Override
    protected int getLayoutViewId() {
        return R.layout.act_info_update;
    }

    @Override
    protected void initView() {
        user = AppUtils.getUser();
        if (user != null) {
            imageUrl = user.headUrl;
            if (!TextUtils.isEmpty(imageUrl)) {
                GlideUtils.loadHeadIcon(ivHeadIcon, imageUrl);
            }
            vName.setText(user.nickName);
            vOrgan.setText(user.organization);
            vSign.setText(user.sign);
            // Any sex value other than 0 selects the second option, and doHttp sends the selected
            // index back unchanged.
            vSex.setRadioSelectIndex(user.sex == 0 ? 0 : 1);
            // politicalStatus 2 selects index 1 and every other value selects index 0; doHttp adds
            // 1 to the index, so index 1 sends 2 and index 0 sends 1.
            vFace.setRadioSelectIndex(user.politicalStatus == 2 ? 1 : 0);
            vIdNum.setText(String.valueOf(user.userId));

            vJob.setText(user.jobTitle);
            // authStatus 0 to 3 each get their own label; 2 shows thirdName; any other value
            // leaves the row as it is.
            if (user.authStatus == 0) {
                vIdStatus.setText("");
            } else if (user.authStatus == 1) {
                vIdStatus.setText("审核中");
            } else if (user.authStatus == 2) {
                vIdStatus.setText(user.thirdName);
            } else if (user.authStatus == 3) {
                vIdStatus.setText("审核未通过");
            }
            // A zero jobTitleId leaves the tag null, so updateInfo treats the job as not chosen.
            if (user.jobTitleId != 0) {
                vJob.setTag(user.jobTitleId);
            }
            if (user.fields != null && !user.fields.isEmpty()) {
                // Names are joined with "、" and ids with ",", and the trailing separator is then
                // removed; fields {3,"A"} and {7,"B"} give the text "A、B" and the tag "3,7".
                StringBuilder nameSb = new StringBuilder();
                StringBuilder idSb = new StringBuilder();
                for (IdNameModel field : user.fields) {
                    nameSb.append(field.name + "、");
                    idSb.append(field.id + ",");
                }
                nameSb.deleteCharAt(nameSb.length() - 1);
                idSb.deleteCharAt(idSb.length() - 1);
                vFields.setText(nameSb.toString());
                vFields.setTag(idSb.toString());
            }
            // The address counts as set only when both the county id and the area text are
            // present; otherwise the null tag makes submit ask for it.
            if (user.districtCountyId != 0 && !TextUtils.isEmpty(user.workArea)) {
                vAddress.setText(user.workArea);
                vAddress.setTag(user.districtCountyId);
            }
        }
        titleView.setRightTextClickListener(v -> updateInfo());
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: nickname text, address tag,
     * organization text, job tag.
     */
    private void updateInfo() {
        if (TextUtils.isEmpty(vName.getText())) {
            ToastUtils.show("请输入昵称");
        } else if (vAddress.getTag() == null) {
            ToastUtils.show("请选择工作地区");
        } else if (TextUtils.isEmpty(vOrgan.getText())) {
            ToastUtils.show("请输入单位名称或组织名称");
        } else if (vJob.getTag() == null) {
            ToastUtils.show("请选择职务或职称");
        } else {
            showLoading();
            // The profile request waits for the upload callback so that headUrl carries the new
            // URL rather than the old one.
            if (!TextUtils.isEmpty(imagePath)) {
                File file = new File(imagePath);
                AppUtils.uploadFile(activity, file, new com.rallerel.inter.OnUploadListener() {
                    @Override
                    public void call(UploadFileModel model) {
                        if (model != null) {
                            // Cleared after a successful upload so that a retry after a failed
                            // profile request does not upload the same file again.
                            imagePath = null;
                            imageUrl = model.fileUrl;
                            GlideUtils.loadHeadIcon(ivHeadIcon, imageUrl);
                            doHttp();
                        } else {
                            // On upload failure the loading state is ended here, because doHttp is
                            // never reached.
                            hideLoading();
                            ToastUtils.showHttpError();
                        }
                    }
                });
            } else {
                doHttp();
            }

        }
    }

    private void doHttp() {
        HttpParam param = new HttpParam();
        // Signature and nickname are always sent; job, fields and address are added only when
        // their tags are set.
        param.put("sign", vSign.getText());
        if (!TextUtils.isEmpty(imageUrl)) {
            param.put("headUrl", imageUrl);
        }
        param.put("nickName", vName.getText());
        param.put("organization", vOrgan.getText());
        param.put("sex", vSex.getRadioSelectIndex());
        param.put("politicalStatus", vFace.getRadioSelectIndex() + 1);
        if (vJob.getTag() != null) {
            param.put("jobTitle", vJob.getText());
            param.put("jobTitleId", vJob.getTag());
        }
        if (vFields.getTag() != null) {
            param.put("fieldsId", vFields.getTag());
        }
        if (vAddress.getTag() != null) {
            param.put("workArea", vAddress.getText());
            // The tag may be an Integer from initView or a String adcode from request 1013; it is
            // passed to HttpParam as is.
            param.put("districtCountyId", vAddress.getTag());
        }
        // isfale goes back to true only on a failed response, so a failure allows another submit,
        // while success finishes the screen with the flag still false.
        if (isfale) {
            isfale = false;
            RxManager.http(RetrofitUtils.getApi().updateUserInfo(param), httpModel -> {
                hideLoading();
                if (httpModel.success()) {
                    ToastUtils.show("修改成功");
                    // The stored user JSON is replaced with the server's returned data.
                    PreferenceUtils.setString(activity, "zy_user", GsonUtils.parseToJson(httpModel.data));
                    EventBus.getDefault().post(new UpdateInfoEvent());
                    finishDelay();
                } else {
                    isfale = true;
                }
            });
        }
    }

    @OnClick({R.id.ivHeadIcon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivHeadIcon:
                AppUtils.pictureSelect(activity, true, 1, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes choose the source: 188 is read through PictureSelector, 1 is text input,
        // 1011 is fields, 1012 is job and 1013 is the city; any other code, or a result other than
        // RESULT_OK, is ignored.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && !selectList.isEmpty()) {
                LocalMedia media = selectList.get(0);
                // A cropped image uses the crop path and anything else uses the original path;
                // only the first selected item is used.
                if (media.isCut()) {
                    imagePath = media.getCutPath();
                } else {
                    imagePath = media.getPath();
                }
                if (!TextUtils.isEmpty(imagePath)) {
                    GlideUtils.loadHeadIcon(ivHeadIcon, imagePath);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            String text = data.getStringExtra("text");
            lastClickView.setText(text);
        } else if (resultCode == RESULT_OK && requestCode == 1012) {
            String result = data.getStringExtra("result");
            LogUtils.e(result);
            //result = jobTitleId+"#"+jobTitle
            vJob.setText(result.split("#")[1]);
            // "5#Teacher" shows "Teacher" and sets the tag to the String "5"; a result without "#"
            // throws ArrayIndexOutOfBoundsException.
            vJob.setTag(result.split("#")[0]);
        } else if (resultCode == RESULT_OK && requestCode == 1011) {
            String result = data.getStringExtra("result");
            LogUtils.e(result);
            //result = fieldId+"#"+field
            vFields.setText(result.split("#")[1]);
            // The tag holds whatever comes before the first "#", and doHttp sends it as fieldsId.
            vFields.setTag(result.split("#")[0]);
        } else if (resultCode == RESULT_OK && requestCode == 1013) {
            String result = data.getStringExtra("model");
            // The city screen returns the selected item as JSON under "model"; its adcode becomes
            // the tag that doHttp sends as districtCountyId.
            InitModel.AllCityBean item = GsonUtils.gson().fromJson(result, InitModel.AllCityBean.class);
            LogUtils.e("item.adcode" + item.adcode);
            LogUtils.e("item.name" + item.name);
            vAddress.setText(item.name);
            vAddress.setTag(item.adcode);
            vAddress.setTag(item.adcode);
        }
    }

    @OnClick({R.id.vAddress, R.id.vFields, R.id.vJob, R.id.vName, R.id.vOrgan, R.id.vSign, R.id.vIdStatus})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.vAddress:
                startActivityForResult(new Intent(activity, CitySelectActivity.class), 1013);
                break;
            case R.id.vFields:
                // The current tag is passed to TypeSelectActivity, or null when nothing is chosen;
                // 3 is used for fields and 1 for job.
                TypeSelectActivity.startActivity(activity, 1011, vFields.getTag() != null ? vFields.getTag().toString() : null, 3);
                break;
            case R.id.vJob:
                TypeSelectActivity.startActivity(activity, 1012, vJob.getTag() != null ? vJob.getTag().toString() : null, 1);
                break;
            case R.id.vName:
                lastClickView = vName;
                // The last two InputUpdateModel arguments differ per row: nickname uses 1 and 15,
                // organization and signature use 2 and 50.
                TextInputActivity.startActivity(activity, new InputUpdateModel("用户名称", lastClickView.getText(), 1, 15));
                break;
            case R.id.vOrgan:
                lastClickView = vOrgan;
                TextInputActivity.startActivity(activity, new InputUpdateModel("单位/组织", lastClickView.getText(), 2, 50));
                break;
            case R.id.vSign:
                lastClickView = vSign;
                TextInputActivity.startActivity(activity, new InputUpdateModel("签名", lastClickView.getText(), 2, 50));
                break;
            case R.id.vIdStatus:
                if (user != null) {
                    // Statuses 0 and 2 open another screen and finish this one; 1 does nothing; 3
                    // first fetches the organization auth record and opens the auth screen with
                    // its id.
                    if (user.authStatus == 0) {
                        //未认证，跳认证
                        startActivity(AttestationActivity.class);
                        finish();
                    } else if (user.authStatus == 1) {
                        //待审核
                    } else if (user.authStatus == 2) {
                        startActivity(AuthSelectActivity.class);
                        finish();
                    } else if (user.authStatus == 3) {
                        //审核不通过，重新审核
                        HttpParam param = new HttpParam();
                        RxManager.http(RetrofitUtils.getApi().getOrgAuth(param), httpModel -> {
                            // If the request fails or returns no model, nothing happens and this
                            // screen stays open.
                            if (httpModel.success()) {
                                AuthSelectModel model = httpModel.dataToObject(AuthSelectModel.class);
                                if (model != null) {
                                    Intent intent = new Intent(activity, AttestationActivity.class);
                                    intent.putExtra("id", String.valueOf(model.getId()));
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof InfoUpdateEvent) {
        }
    }

    private void selectAddress() {
        // The province and city lists are read once; option2 holds one list of city names per
        // province, in the same order as option1.
        if (addressPicker == null) {
            final List<ProviceModel> list = AppUtils.getProvinceList(activity);
            List<String> option1 = new ArrayList<>();
            List<List<String>> option2 = new ArrayList<>();
            for (ProviceModel mod : list) {
                option1.add(mod.provice);
                List<String> cityNames = new ArrayList<>();
                for (ProviceModel.CityBean item : mod.city) {
                    cityNames.add(item.name);
                }
                option2.add(cityNames);
            }
            int opt1 = 0;
            int opt2 = 0;
            if (vAddress.getTag() != null) {
                opt1 = Integer.parseInt(vAddress.getTag().toString().split("#")[0]);
                opt2 = Integer.parseInt(vAddress.getTag().toString().split("#")[1]);
            }
            // The chosen province and city are joined for the text, and the tag is stored as
            // province code + "#" + city adcode.
            addressPicker = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
                ProviceModel model = list.get(options1);
                ProviceModel.CityBean city = model.city.get(options2);
                vAddress.setText(model.provice + city.name);
                vAddress.setTag(model.code + "#" + city.adcode);
            }).setTitleSize(16).setTitleText("选择地区")
                    .setSubmitColor(getResources().getColor(R.color.common_red))
                    .setCancelColor(getResources().getColor(R.color.black9))
                    .setTitleBgColor(Color.WHITE)
                    .setLineSpacingMultiplier(2.0f)
                    .setSelectOptions(opt1, opt2)
                    .build();
            addressPicker.setPicker(option1, option2);
        }
        addressPicker.show();
    }
}
