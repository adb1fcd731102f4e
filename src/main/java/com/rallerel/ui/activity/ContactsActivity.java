/*
 * Shows a letter-indexed list of people or groups to pick from and returns the choice to the
 * caller as JSON under "list". The launch intent picks the source. A passed member list is shown
 * as is, isSelectGroup loads the user's groups, and otherwise the friend list is fetched minus any
 * selectedIds. Every loaded list goes through completeLoadData, which inserts letter header rows,
 * hands the rows to the adapter and rebuilds indexMap so the side LetterIndexView can scroll to a
 * header. Single mode returns on the first tap; multi mode toggles rows and returns every marked
 * row from the title's right text.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.model.ContactsModel;
import com.rallerel.model.FriendModel;
import com.rallerel.model.MemberModel;
import com.rallerel.model.SocietyGroupModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.ContactsAdpater;
import com.rallerel.ui.widgets.LetterIndexView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.NameUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

//选择联系人
public class ContactsActivity extends BaseListActivity {
    /**
     * Read from the intent before the content view is set, because getAdapter builds
     * ContactsAdpater with it.
     */
    private boolean isSingle; //true:单选,false:多选

    /**
     * With showSelectGroup true and isSelectGroup false, a group entry is shown above the friend
     * list; with both true, the screen lists groups instead of friends.
     */
    public static Intent getIntent(Context context, boolean isSingle, boolean showSelectGroup, boolean isSelectGroup) {
        Intent intent = new Intent(context, ContactsActivity.class);
        intent.putExtra("isSingle", isSingle);
        intent.putExtra("showSelectGroup", showSelectGroup);
        intent.putExtra("isSelectGroup", isSelectGroup);
        return intent;
    }

    /**
     * Friend picker that leaves out the friends whose ids are in selectedIds, a comma-separated
     * string; a null or empty string adds no extra, so no friend is excluded.
     */
    public static Intent getIntent(Context context, boolean isSingle, String selectedIds) {
        Intent intent = new Intent(context, ContactsActivity.class);
        intent.putExtra("isSingle", isSingle);
        if (!TextUtils.isEmpty(selectedIds)) {
            intent.putExtra("selectedIds", selectedIds);
        }
        return intent;
    }

    /**
     * Multi-select over exactly the given members.
     */
    public static Intent getIntent(Context context, List<MemberModel> list) {
        return getIntent(context, false, list);
    }

    /**
     * Shows these members with no network request; the cast to ArrayList throws unless the list
     * passed in is an ArrayList.
     */
    public static Intent getIntent(Context context, boolean isSingle, List<MemberModel> list) {
        Intent intent = new Intent(context, ContactsActivity.class);
        intent.putExtra("isSingle", isSingle);
        intent.putParcelableArrayListExtra("memberList", (ArrayList) list);
        return intent;
    }

    private ContactsAdpater contactsAdpater;
    private boolean showSelectGroup; //表示显示选择组的tab
    private boolean isSelectGroup; //选择的是群组
    @BindView(R.id.letterIndexView)
    LetterIndexView letterIndexView;

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        // Missing extras default to false, which gives a multi-select friend picker.
        isSingle = getIntent().getBooleanExtra("isSingle", false);
        showSelectGroup = getIntent().getBooleanExtra("showSelectGroup", false);
        isSelectGroup = getIntent().getBooleanExtra("isSelectGroup", false);
    }


    @Override
    public BaseQuickAdapter getAdapter() {
        // Keeps a typed reference to the adapter, which the click handlers read back.
        return contactsAdpater = new ContactsAdpater(isSingle);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_contacts;
    }

    @Override
    public void initUi() {
        initLetterView();
        // Multi-select confirm walks every adapter row and returns the marked ones; header rows
        // are never toggled, so they never appear in the result.
        titleView.setRightTextClickListener(v -> {
            //选择多个
            List<ContactsModel> list = new ArrayList<>();
            for (ContactsModel model : contactsAdpater.getData()) {
                if (model.isSelect) {
                    list.add(model);
                }
            }
            Intent intent = new Intent();
            intent.putExtra("list", GsonUtils.parseToJson(list));
            setResult(RESULT_OK, intent);
            finish();
        });


        contactsAdpater.setListener((model, position) -> {
            // Only rows with itemType 0 react; letter header rows (itemType 1) ignore taps.
            if (model.itemType == 0) {
                if (isSingle) {
                    //选择单个
                    int i = position - contactsAdpater.getHeaderLayoutCount();
                    List<ContactsModel> list = new ArrayList<>();
                    list.add(contactsAdpater.getItem(i));
                    Intent intent = new Intent();
                    intent.putExtra("list", GsonUtils.parseToJson(list));
                    LogUtils.e("key = list");
                    LogUtils.e("value =" + GsonUtils.parseToJson(list));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    //选择多个
                    model.isSelect = !model.isSelect;
                    // notifyItemChanged takes the unadjusted position, unlike getItem above.
                    adapter.notifyItemChanged(position);
                }
            }
        });

        /**
         * 下面这块代码是搜索部分
         */
        //添加搜索框
        View headView = View.inflate(activity, R.layout.view_contacts_head_search, null);
        View vGroup = headView.findViewById(R.id.vGroup);
        TextView tvSearchInput = headView.findViewById(R.id.tvSearchInput);
        // Friend picker that also offers groups: the group row reopens this screen as a
        // single-select group picker under request code 1.
        if (showSelectGroup && !isSelectGroup) { //选择联系人界面
            vGroup.setVisibility(View.VISIBLE);
            vGroup.setOnClickListener(v -> startActivityForResult(getIntent(activity, true, true, true), 1));
        }
        if (vEmpty != null) {
            vEmpty.setEmptyText("暂无联系人");
        }

        if (showSelectGroup && isSelectGroup) {
            tvSearchInput.setText("搜索社群名称");
            if (vEmpty != null) {
                vEmpty.setEmptyText("暂无社群");
            }
        }
        // The search head is a list header, which is why positions elsewhere are offset by
        // getHeaderLayoutCount.
        addHeaderView(headView);

        setHeaderShowWhenEmpty(true);
        headView.setOnClickListener(v -> {

            // 跳转到搜索界面
            Intent intent = new Intent(activity, SearchContactsActivity.class);
            // The search screen receives the rows currently loaded, letter header rows included,
            // as JSON.
            intent.putExtra("list", GsonUtils.parseToJson(adapter.getData()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        });
        if (isSingle) {
            // Single mode has no confirm step, so the right title text is cleared.
            titleView.setRightText("");
        }
    }

    private void initLetterView() {
        letterIndexView.setBackground(Color.parseColor("#00000000"));
        letterIndexView.setTextColor(Color.parseColor("#626262"));
        letterIndexView.setTextColorSelect(Color.parseColor("#DE453B"));
        letterIndexView.setAlwaysShowBackground(false);
        letterIndexView.setShowPop(false);
        letterIndexView.setTextSizeDimenid(R.dimen.letter_text_size);
    }


    /**
     * A group chosen in the request-code-1 picker is passed straight on to this screen's caller,
     * closing both screens.
     */
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //选择群组返回结果
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Maps a header letter to its adapter position, header views included; getListIndexMap adds
     * only letters not yet present and returns this same map.
     */
    private Map<String, Integer> indexMap = new HashMap<>();

    /**
     * Stores the first position of each header row (itemType 1 with a one-character name); e.g.
     * rows [l, li, lu, w, wang] behind one header view give l->1 and w->4.
     */
    public Map<String, Integer> getListIndexMap(List<ContactsModel> list) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        for (int i = 0; i < list.size(); i++) {
            ContactsModel model = list.get(i);
            if (model.itemType == 1 && model.name.length() == 1) {
                String key = model.name;
                if (!indexMap.containsKey(key)) {
                    indexMap.put(key, adapter.getHeaderLayoutCount() + i);
                }
            }
        }
        return indexMap;
    }

    @Override
    public void startLoadData() {
        // Order of precedence: a passed member list first, then group mode, then the friend list.
        if (getIntent().hasExtra("memberList")) {
            List<MemberModel> list = getIntent().getParcelableArrayListExtra("memberList");
            List<ContactsModel> cList = new ArrayList<>();
            // A null or empty member list still ends loading, with an empty list.
            if (list != null && !list.isEmpty()) {
                for (MemberModel model : list) {
                    ContactsModel cm = new ContactsModel();
                    cm.itemType = 0;
                    cm.headIcon = model.headUrl;
                    cm.name = model.showUserName;
                    cm.chatId = model.userid;
                    cm.pinyin = AppUtils.chineneToSpell(cm.name);
                    cList.add(cm);
                }
            }
            completeLoadData(cList);
        } else if (isSelectGroup) {

            HttpParam param = new HttpParam();
            param.put("pageNumber", 1);
            // One request for up to 1000 groups; load more is disabled, so no further pages are
            // fetched.
            param.put("pageSize", 1000);
            RxManager.http(RetrofitUtils.getApi().getUserGroupListPage(param), false, response -> {
                if (response.success()) {
                    List<SocietyGroupModel> groupList = response.dataToList("list", SocietyGroupModel.class);

                    List<ContactsModel> cList = new ArrayList<>();
                    if (groupList != null && !groupList.isEmpty()) {
                        for (SocietyGroupModel groupModel : groupList) {
                            ContactsModel cm = new ContactsModel();
                            cm.itemType = 0;
                            cm.isGroup = true;
                            cm.headIcon = groupModel.groupHeadUrl;
                            cm.name = groupModel.groupName;
                            cm.chatId = groupModel.groupCode;
                            cm.pinyin = AppUtils.chineneToSpell(cm.name);
                            cList.add(cm);
                        }
                    }
                    completeLoadData(cList);
                } else {
                    // A failed group request shows the empty state, while a failed friend request
                    // below shows the error state.
                    completeLoadData(new ArrayList<>());
                }
            });
        } else {
            HttpParam param = new HttpParam();
            RxManager.http(RetrofitUtils.getApi().friendListPage(param), false, response -> {
                if (response.success()) {

                    //选择联系人;默认先获取目前已选择的联系人
                    List<String> selectedIdList = new ArrayList<>();
                    if (getIntent().hasExtra("selectedIds")) {//选择新联系人
                        String[] ids = getIntent().getStringExtra("selectedIds").split(",");
                        for (String id : ids) {
                            selectedIdList.add(id);
                        }
                    }

                    List<FriendModel> friendList = response.dataToList(FriendModel.class);
                    if (friendList != null && !friendList.isEmpty()) {
                        List<ContactsModel> cList = new ArrayList<>();
                        for (FriendModel friendModel : friendList) {

                            // Friends without a targetUser are dropped, as are those already
                            // selected.
                            if (friendModel.targetUser != null && !selectedIdList.contains(friendModel.targetUser.userid)) { //跳过已选择的联系人
                                ContactsModel cm = new ContactsModel();
                                cm.itemType = 0;
                                cm.headIcon = friendModel.targetUser.headUrl;
                                cm.name = friendModel.targetUser.showUserName;
                                cm.chatId = friendModel.targetUser.userid;
                                cm.pinyin = AppUtils.chineneToSpell(cm.name);
                                cList.add(cm);
                            }
                        }
                        completeLoadData(cList);
                    } else {
                        completeLoadData(new ArrayList<>());
                    }
                } else {
                    completeLoadDataError();
                }
            });
        }
    }

    @Override
    public boolean isLoadMoreEnable() {
        // The whole list arrives in one response, so load more is off.
        return false;
    }

    @Override
    public boolean isRefreshViewAlwaysEnable() {
        return false;
    }

    @Override
    public void completeLoadData(List list) {

        addHeadLetter(list);
        letterIndexView.setVisibility(list != null && !list.isEmpty() ? View.VISIBLE : View.GONE);

        super.completeLoadData(list);
        indexMap = getListIndexMap(list);
        letterIndexView.setOnLetterSelectListener((position, letter) -> {
            // The selected letter is lowercased before lookup, so only lower-case keys match; a
            // letter with no header does nothing.
            Integer index = indexMap.get(letter.toLowerCase());
            if (index != null) {
                recycler.scrollToPosition(index);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recycler.getLayoutManager();
                // An offset of 0 puts the header row at the very top, which scrollToPosition alone
                // does not guarantee.
                mLayoutManager.scrollToPositionWithOffset(index, 0);
            }
        });
    }

    /**
     * Prepends a recent-contacts header and five rows with random names, then shifts every
     * indexMap position by the six inserted rows so entries still point at their letter headers;
     * the map must already be built.
     */
    private void addRecentList(List<ContactsModel> list) {
        //添加最近联系人
        List<ContactsModel> recentList = new ArrayList<>();
        ContactsModel headModel = new ContactsModel();
        headModel.name = "最近联系人";
        headModel.itemType = 1;
        recentList.add(headModel);
        for (int i = 0; i < 5; i++) {
            ContactsModel model = new ContactsModel();
            model.name = NameUtils.randomName(true, 2);
            model.itemType = 0;
            recentList.add(model);
        }

        for (String key : indexMap.keySet()) {
            indexMap.put(key, indexMap.get(key) + recentList.size());
        }

        list.addAll(0, recentList);
    }

    /**
     * Rebuilds the list with a header row (itemType 1, name = first pinyin character) before the
     * first model of each new letter; e.g. pinyins li, lu, wang give [l, li, lu, w, wang]. It does
     * not sort, so a letter that recurs later gets no second header, and each model needs a
     * non-empty pinyin.
     */
    private void addHeadLetter(List<ContactsModel> list) {
        //先将字母添加进来
        List<ContactsModel> newList = new ArrayList<>();
        List<String> letterList = new ArrayList<>();
        for (ContactsModel model : list) {
            String firstLetter = model.pinyin.substring(0, 1);
            if (!letterList.contains(firstLetter)) {
                ContactsModel headModel = new ContactsModel();
                headModel.name = firstLetter;
                headModel.itemType = 1;
                newList.add(headModel);

                letterList.add(firstLetter);
            }
            newList.add(model);
        }
        // Clearing and refilling keeps the caller's list object, which completeLoadData then
        // passes on.
        list.clear();
        list.addAll(newList);
    }

}
