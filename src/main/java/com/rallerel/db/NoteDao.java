/*
 * Stores local notes in a SQLite file through the nested NoteDbHelper, which creates both the note
 * table and the group table the first time the file is opened. Insert, update and delete each get
 * a writable database from the helper and address rows by id, while queryNotesAll reads rows back
 * into Note objects. Insert and update share toValues, which writes the fresh update time into the
 * caller's Note before copying it, so after either call the object holds the same stamp as its
 * row. GroupDao opens its own helper on the same file.
 */
package com.rallerel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.rallerel.model.Note;
import com.rallerel.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Local drafts in the note table of note.db. Every insert and update stamps update_time.
 */
public class NoteDao {

    private NoteDbHelper helper;

    public NoteDao(Context context) {
        // Each NoteDao has its own helper; SQLiteOpenHelper opens the file only on the first
        // getReadableDatabase or getWritableDatabase call.
        helper = new NoteDbHelper(context);
    }

    public long insertNote(Note note) {
        // Returns the new row id, or -1 if SQLite rejects the insert. The id is not copied back
        // into the note, so a caller that wants to update it later must set it from this value.
        return helper.getWritableDatabase().insert("note", null, toValues(note));
    }

    public void updateNote(Note note) {
        // Rows are matched on note.getId(); when no row has that id nothing changes. create_time
        // is written again from the note, so the note must still carry its first value or that
        // value is overwritten.
        helper.getWritableDatabase().update("note", toValues(note), "id = ?",
                new String[]{String.valueOf(note.getId())});
    }

    public void deleteNote(int id) {
        // Deleting an id that no longer exists removes nothing and is not reported.
        helper.getWritableDatabase().delete("note", "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * All notes of a group, most recently updated first; groupId 0 means every group.
     */
    public List<Note> queryNotesAll(int groupId) {
        // A null selection leaves out the WHERE clause; for groupId 3 the query becomes "group_id
        // = ?" with the argument "3".
        String selection = groupId == 0 ? null : "group_id = ?";
        String[] args = groupId == 0 ? null : new String[]{String.valueOf(groupId)};
        List<Note> list = new ArrayList<>();
        // A null column list selects every column. update_time is a TEXT column, so rows are
        // ordered by comparing strings in whatever format date2string produces, and id DESC breaks
        // ties between notes saved with the same stamp.
        Cursor cursor = helper.getReadableDatabase().query("note", null, selection, args, null, null,
                "update_time DESC, id DESC");
        while (cursor.moveToNext()) {
            Note note = new Note();
            // Columns are looked up by name because the query asked for all columns without a
            // fixed order.
            note.setId(cursor.getInt(cursor.getColumnIndex("id")));
            note.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            note.setContent(cursor.getString(cursor.getColumnIndex("content")));
            note.setGroupId(cursor.getInt(cursor.getColumnIndex("group_id")));
            note.setGroupName(cursor.getString(cursor.getColumnIndex("group_name")));
            note.setType(cursor.getInt(cursor.getColumnIndex("type")));
            note.setBgColor(cursor.getString(cursor.getColumnIndex("bg_color")));
            note.setIsEncrypt(cursor.getInt(cursor.getColumnIndex("is_encrypt")));
            note.setCreateTime(cursor.getString(cursor.getColumnIndex("create_time")));
            note.setUpdateTime(cursor.getString(cursor.getColumnIndex("update_time")));
            note.setLingyu(cursor.getString(cursor.getColumnIndex("lingyu")));
            note.setVideoImage(cursor.getString(cursor.getColumnIndex("video_image")));
            list.add(note);
        }
        // With no matching rows the loop does not run and an empty list is returned.
        cursor.close();
        return list;
    }

    private ContentValues toValues(Note note) {
        note.setUpdateTime(CommonUtil.date2string(new Date()));
        // id is left out, so an insert lets AUTOINCREMENT assign it and an update leaves the
        // primary key as it is.
        ContentValues values = new ContentValues();
        values.put("title", note.getTitle());
        values.put("content", note.getContent());
        values.put("group_id", note.getGroupId());
        values.put("group_name", note.getGroupName());
        values.put("type", note.getType());
        values.put("bg_color", note.getBgColor());
        values.put("is_encrypt", note.getIsEncrypt());
        values.put("create_time", note.getCreateTime());
        values.put("update_time", note.getUpdateTime());
        values.put("lingyu", note.getLingyu());
        values.put("video_image", note.getVideoImage());
        return values;
    }

    /**
     * note.db: the note table and the note_group table, which starts with the group "默认笔记".
     */
    static class NoteDbHelper extends SQLiteOpenHelper {

        NoteDbHelper(Context context) {
            // Uses file note.db, the default cursor factory and schema version 1.
            super(context, "note.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE note (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, content TEXT,"
                    + " group_id INTEGER, group_name TEXT, type INTEGER, bg_color TEXT, is_encrypt INTEGER,"
                    + " create_time TEXT, update_time TEXT, lingyu TEXT, video_image TEXT)");
            // UNIQUE on name means GroupDao.queryGroupByName can find at most one row.
            db.execSQL("CREATE TABLE note_group (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)");
            // In a newly created table this first row takes id 1 under AUTOINCREMENT.
            db.execSQL("INSERT INTO note_group (name) VALUES (?)", new Object[]{"默认笔记"});
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
