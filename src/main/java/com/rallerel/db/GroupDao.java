package com.rallerel.db;

import android.content.Context;
import android.database.Cursor;

import com.rallerel.model.Group;

/**
 * Note groups in the note_group table of note.db (see NoteDao).
 */
public class GroupDao {

    private NoteDao.NoteDbHelper helper;

    public GroupDao(Context context) {
        helper = new NoteDao.NoteDbHelper(context);
    }

    /**
     * Returns null when no group has this name.
     */
    public Group queryGroupByName(String name) {
        Group group = null;
        Cursor cursor = helper.getReadableDatabase().query("note_group", new String[]{"id", "name"},
                "name = ?", new String[]{name}, null, null, null);
        if (cursor.moveToFirst()) {
            group = new Group();
            group.setId(cursor.getInt(0));
            group.setName(cursor.getString(1));
        }
        cursor.close();
        return group;
    }
}
