/*
 * Entity that greenDAO maps onto the DOWNLOAD_MODEL table. Every field except select is a column,
 * and DownloadModelDao uses the nine-argument constructor to rebuild a row and the setters to
 * refresh an existing object.
 */
package com.rallerel.download;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A course file queued for download or downloaded (table DOWNLOAD_MODEL, see DownloadModelDao).
 * taskId is the FileDownloader task id; status is stored as text: "2" queued, "1" done. select is
 * the list's selection state and is not stored.
 */
@Entity
public class DownloadModel {

    /**
     * Stays null until the row is inserted; the DAO then sets it to the SQLite row id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String url;
    private String name;
    private String time;
    private String image;
    private String path;
    private String size;
    /**
     * A primitive int, so its column is NOT NULL and a new object stores 0 until a task id is set.
     */
    private int taskId;
    private String status;
    /**
     * Because it is not stored, a model read from the table always starts with select false.
     */
    @Transient
    private boolean select;

    /**
     * The parameter order must match the column offsets that DownloadModelDao.readEntity passes
     * in, from id at offset 0 to status at offset 8.
     */
    public DownloadModel(Long id, String url, String name, String time, String image, String path,
                         String size, int taskId, String status) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.time = time;
        this.image = image;
        this.path = path;
        this.size = size;
        this.taskId = taskId;
        this.status = status;
    }

    /**
     * Leaves id null, so an insert through the DAO gets a new key.
     */
    public DownloadModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
