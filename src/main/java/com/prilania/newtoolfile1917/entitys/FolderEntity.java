/*
 * A Room table row for a folder (album). It holds a name, a password string, a cover path, a type
 * code, a list of image paths, a file count and create/update times. BaseListConvert stores the
 * images list in a single column. Room builds rows through the no-argument constructor, while the
 * two @Ignore constructors are for code that creates a new folder. Both of those set updateTime
 * equal to createTime.
 */
package com.prilania.newtoolfile1917.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.prilania.newtoolfile1917.utils.BaseListConvert;

import java.io.Serializable;
import java.util.List;

@Entity
@TypeConverters({BaseListConvert.class})
public class FolderEntity implements Serializable {

    // Values meant for type; the three-argument constructor leaves type at 0.
    public static final int PRIVATE_ALBUM = 1;
    public static final int PUBLIC_ALBUM = 2;

    /**
     * 主键ID
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    /**
     * 文件夹名称
     */
    private String folderName;
    /**
     * 文件夹密码
     */
    private String folderPwd;
    /**
     * 封面路径
     */
    private String coverPath;
    /**
     * 类型：PRIVATE_ALBUM 或 PUBLIC_ALBUM
     */
    private int type;

    // Persisted through BaseListConvert; count is set on its own and is not derived from this
    // list's size.
    private List<String> images;

    /**
     * 文件夹内文件总数
     */
    private int count;
    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 更新时间
     */
    private long updateTime;


    public int getCount() {
        return count;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFolderPwd() {
        return folderPwd;
    }

    public Long getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setFolderPwd(String folderPwd) {
        this.folderPwd = folderPwd;
    }

    // With a boxed Long and autoGenerate, a null id tells Room to assign one on insert.
    public void setId(Long id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    // Ignored by Room; updateTime starts equal to createTime, and type stays 0.
    @Ignore
    public FolderEntity(String folderName, String folderPwd, long createTime) {
        this.folderName = folderName;
        this.folderPwd = folderPwd;
        this.createTime = createTime;
        this.updateTime = createTime;
    }

    @Ignore
    public FolderEntity(int type, String folderName, String folderPwd, long createTime) {
        this.type = type;
        this.folderName = folderName;
        this.folderPwd = folderPwd;
        this.createTime = createTime;
        this.updateTime = createTime;
    }

    // The constructor Room uses, since both others are marked @Ignore.
    public FolderEntity() {
    }
}
