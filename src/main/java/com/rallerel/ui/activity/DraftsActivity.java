/*
 * Shows the user's locally saved notes as a drafts list, loading them from NoteDao with
 * queryNotesAll(0) and handing them to the inherited list logic through completeLoadData. The
 * query runs once in initUi and again on every onResume, so the list reflects changes made
 * elsewhere. Tapping a row maps the note's group name to a numeric tag and opens PublishActivity
 * with the note and a flag of 1. Long pressing opens a bottom dialog whose first option deletes
 * the note from the database and from the adapter. Three private helpers build DraftsModel entries
 * from saved files into draftsModels, which onResume empties.
 */
package com.rallerel.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.db.NoteDao;
import com.rallerel.model.DraftsModel;
import com.rallerel.model.Note;
import com.rallerel.ui.adapter.DraftsAdapter;
import com.rallerel.ui.dialog.StrListBottomDialog;
import com.rallerel.utils.FileUtil;
import com.rallerel.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

public class DraftsActivity extends BaseUserListActivity {

    /**
     * Filled only by the file-reading helpers below, and emptied at the start of every onResume.
     */
    private List<DraftsModel> draftsModels;

    /**
     * Supplies the row adapter for this list; initUi attaches its click listeners through the
     * inherited adapter field.
     */
    @Override
    public BaseQuickAdapter getAdapter() {
        return new DraftsAdapter(activity);
    }

    private NoteDao noteDao;
    /**
     * The click and long-click listeners look up notes in this list by adapter position, so its
     * order has to match the rows on screen; onResume replaces it with a fresh query.
     */
    private List<Note> noteList;

    @Override
    public void initUi() {
        super.initUi();
        titleView.setTitle("草稿箱");
        draftsModels = new ArrayList<>();
        noteDao = new NoteDao(this);
        // This is the first load of the notes; startLoadData hands this list to the base class,
        // and onResume repeats the same query later.
        noteList = noteDao.queryNotesAll(0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tag stays 0 when the group name matches none of the three cases; for
                // example, group "文章" gives 4 and "话题" gives 5.
                int tag=0;
                //政英
                if(noteList.get(position).getGroupName().equals("政英")){
                    tag=1;
                }
                //文章
                else if(noteList.get(position).getGroupName().equals("文章")){
                    tag=4;
                }
                //话题
                else if(noteList.get(position).getGroupName().equals("话题")){
                    tag=5;
                }
                Bundle bundle = new Bundle();
                // The note is stored under the key "itme" exactly as spelled, so the receiving
                // screen must read that same key.
                bundle.putSerializable("itme", noteList.get(position));
                //草稿箱 进入标记
                bundle.putInt("flag", 1);
                PublishActivity.startActivity(activity, tag, bundle);
            }
        });

        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // postions is the index picked in the dialog, while position is the long-pressed
                // row; only choice 0 is handled, and any other choice does nothing.
                StrListBottomDialog dialog = new StrListBottomDialog(activity, StrUtils.getMyCreaterStrList(), (postions, value) -> {
                    switch (postions) {
                        case 0:
                            // The database row is deleted by the note's id first, then the same
                            // index is removed from the adapter's data and the whole list is
                            // redrawn.
                            noteDao.deleteNote(noteList.get(position).getId());
                            adapter.getData().remove(position);
                            adapter.notifyDataSetChanged();
                            break;
                    }
                });
                dialog.show();
                // Returning true means the long click is reported as consumed.
                return true;
            }
        });

    }

    @Override
    public void startLoadData() {
        // Reuses the list already queried in initUi instead of querying again.
        completeLoadData(noteList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new NoteDao is built and queried here so that notes edited or deleted on the publish
        // screen show up when the user returns.
        draftsModels.clear();
        noteList = new NoteDao(this).queryNotesAll(0);
        completeLoadData(noteList);
    }

    /**
     * Adds at most one "政英" entry, stamped with the text of zytime.txt. Non-empty text in save.txt
     * wins and becomes the title. Otherwise a saved video gives the title "分享视频". Failing that,
     * any of the nine image files gives "分享图片". For example, with save.txt and save.mp4 empty and
     * only 3save.png present, isShow is true and the picture entry is added.
     */
    private void zhengying() {
        String tilte = FileUtil.getFile("save.txt");
        String time = FileUtil.getFile("zytime.txt");
        if (!TextUtils.isEmpty(tilte)) {
            DraftsModel draftsModel = new DraftsModel();
            draftsModel.title = tilte;
            draftsModel.name = "政英";
            draftsModel.time = time;
            draftsModels.add(draftsModel);
        } else {
            String vedioPath = FileUtil.getFile("save.mp4");
            String picturePath = FileUtil.getFile("1save.png");
            String picturePath2 = FileUtil.getFile("2save.png");
            String picturePath3 = FileUtil.getFile("3save.png");
            String picturePath4 = FileUtil.getFile("4save.png");
            String picturePath5 = FileUtil.getFile("5save.png");
            String picturePath6 = FileUtil.getFile("6save.png");
            String picturePath7 = FileUtil.getFile("7save.png");
            String picturePath8 = FileUtil.getFile("8save.png");
            String picturePath9 = FileUtil.getFile("0save.png");
            // isShow is false only when all nine image reads are empty; the files are 1save.png to
            // 8save.png plus 0save.png.
            boolean isShow = !(TextUtils.isEmpty(picturePath)
                    && TextUtils.isEmpty(picturePath2)
                    && TextUtils.isEmpty(picturePath3)
                    && TextUtils.isEmpty(picturePath4)
                    && TextUtils.isEmpty(picturePath5)
                    && TextUtils.isEmpty(picturePath6)
                    && TextUtils.isEmpty(picturePath7)
                    && TextUtils.isEmpty(picturePath8)
                    && TextUtils.isEmpty(picturePath9));
            if (!TextUtils.isEmpty(vedioPath)) {
                DraftsModel draftsModel = new DraftsModel();
                draftsModel.title = "分享视频";
                draftsModel.name = "政英";
                draftsModel.time = time;
                draftsModels.add(draftsModel);
            } else if (isShow) {
                DraftsModel draftsModel = new DraftsModel();
                draftsModel.title = "分享图片";
                draftsModel.name = "政英";
                draftsModel.time = time;
                draftsModels.add(draftsModel);
            }
        }
    }

    /**
     * Adds at most one "文章" entry, stamped with wztime.txt. Non-empty editor content becomes the
     * title; otherwise a cover or title file gives the fixed title "发布文章". If all three reads are
     * empty, nothing is added.
     */
    private void wenzhang() {
        String content = FileUtil.getFile("contentEditor.txt");
        String cover = FileUtil.getFile("articleCoverImagePath.png");
        String contentTitle = FileUtil.getFile("ArticleTitle.txt");
        String time = FileUtil.getFile("wztime.txt");
        if (!TextUtils.isEmpty(content)) {
            DraftsModel draftsModel = new DraftsModel();
            draftsModel.title = content;
            draftsModel.name = "文章";
            draftsModel.time = time;
            draftsModels.add(draftsModel);
        } else if (!TextUtils.isEmpty(cover) || !TextUtils.isEmpty(contentTitle)) {
            DraftsModel draftsModel = new DraftsModel();
            draftsModel.title = "发布文章";
            draftsModel.name = "文章";
            draftsModel.time = time;
            draftsModels.add(draftsModel);
        }
    }

    /**
     * Adds at most one "话题" entry, stamped with httime.txt. Editor text becomes the title when
     * present; otherwise a saved title gives the fixed title "发布话题". If both are empty, nothing is
     * added.
     */
    private void huati() {
        String title = FileUtil.getFile("huatiTitle.txt");
        String editor = FileUtil.getFile("huatiEditor.txt");
        String time = FileUtil.getFile("httime.txt");
        if (!TextUtils.isEmpty(editor)) {
            DraftsModel draftsModel = new DraftsModel();
            draftsModel.title = editor;
            draftsModel.name = "话题";
            draftsModel.time = time;
            draftsModels.add(draftsModel);
        } else if (!TextUtils.isEmpty(title)) {
            DraftsModel draftsModel = new DraftsModel();
            draftsModel.title = "发布话题";
            draftsModel.name = "话题";
            draftsModel.time = time;
            draftsModels.add(draftsModel);
        }
    }
}
