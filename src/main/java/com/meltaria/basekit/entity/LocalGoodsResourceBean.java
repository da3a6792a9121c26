/*
 * Describes one goods media item: a type from VIDEO, PIC or TEXT, a URL, an optional video string,
 * selection state, a selection index, a group and a section number. Constructors set only type,
 * URL and, optionally, video and section; the other fields keep their defaults until setters fill
 * them. Instances travel as Parcelables, written and read field by field in one fixed order.
 */
package com.meltaria.basekit.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalGoodsResourceBean implements Parcelable{

  /**
   * Type codes run from 0 to 2 and are stored in type. No constructor or setter checks that an int
   * falls in this range.
   */
  public static final int VIDEO = 0;

  public static final int PIC = 1;

  public static final int TEXT = 2;

  private boolean   selected;
  private int type;
  private String url;
  private String video;
  private String selectIndex;
  private String group;
  private int section;

  /**
   * Sets only type and URL. Video, selectIndex and group stay null, section stays 0 and selected
   * stays false.
   */
  public LocalGoodsResourceBean(int type, String url) {
    this.type = type;
    this.url = url;

  }

  public String getGroup() {
    return group;
  }

  public int getSection() {
    return section;
  }

  public String getSelectIndex() {
    return selectIndex;
  }

  public int getType() {
    return type;
  }

  public String getUrl() {
    return url;
  }

  public String getVideo() {
    return video;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setGroup(String group) {
    this.group = group;
  }

  public void setSection(int section) {
    this.section = section;
  }

  public void setSelectIndex(String selectIndex) {
    this.selectIndex = selectIndex;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setVideo(String video) {
    this.video = video;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order must match the Parcel constructor exactly. Swapping two writes shifts every
    // later read onto the wrong field.
    dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    dest.writeInt(this.type);
    dest.writeString(this.url);
    dest.writeString(this.video);
    dest.writeString(this.selectIndex);
    dest.writeString(this.group);
    dest.writeInt(this.section);
  }

  public LocalGoodsResourceBean(int type, String url, String video) {
    this.type = type;
    this.url = url;
    this.video = video;
  }

  public LocalGoodsResourceBean(int type, String url, int section) {
    this.type = type;
    this.url = url;
    this.section = section;
  }

  public LocalGoodsResourceBean(int type, String url, String video, int section) {
    this.type = type;
    this.url = url;
    this.video = video;
    this.section = section;
  }

  protected LocalGoodsResourceBean(Parcel in) {
    // The boolean travels as one byte: 1 or 0 on write, and any nonzero byte reads back as true.
    this.selected = in.readByte() != 0;
    this.type = in.readInt();
    this.url = in.readString();
    this.video = in.readString();
    this.selectIndex = in.readString();
    this.group = in.readString();
    this.section = in.readInt();
  }

  /**
   * The framework uses CREATOR to rebuild instances from a Parcel and to size arrays of them. It
   * must stay public, static and named CREATOR.
   */
  public static final Creator<LocalGoodsResourceBean> CREATOR =
      new Creator<LocalGoodsResourceBean>() {
        @Override
        public LocalGoodsResourceBean createFromParcel(Parcel source) {
          return new LocalGoodsResourceBean(source);
        }

        @Override
        public LocalGoodsResourceBean[] newArray(int size) {
          return new LocalGoodsResourceBean[size];
        }
      };
}
