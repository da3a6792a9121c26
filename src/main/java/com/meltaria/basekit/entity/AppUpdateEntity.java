package com.meltaria.basekit.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type App update entity.
 */
public class AppUpdateEntity implements Parcelable {

  private String desc_word;
  private String download_url;
  /**
   * Held as a String; the meaning of its values is not defined here.
   */
  private String force_update;
  private String version;

  /**
   * Gets desc word.
   *
   * @return the desc word
   */
  public String getDesc_word() {
    return desc_word;
  }

  /**
   * Gets download url.
   *
   * @return the download url
   */
  public String getDownload_url() {
    return download_url;
  }

  /**
   * Gets force update.
   *
   * @return the force update
   */
  public String getForce_update() {
    return force_update;
  }

  /**
   * Gets version.
   *
   * @return the version
   */
  public String getVersion() {
    return version;
  }

  /**
   * Sets desc word.
   *
   * @param desc_word the desc word
   */
  public void setDesc_word(String desc_word) {
    this.desc_word = desc_word;
  }

  /**
   * Sets download url.
   *
   * @param download_url the download url
   */
  public void setDownload_url(String download_url) {
    this.download_url = download_url;
  }

  /**
   * Sets force update.
   *
   * @param force_update the force update
   */
  public void setForce_update(String force_update) {
    this.force_update = force_update;
  }

  /**
   * Sets version.
   *
   * @param version the version
   */
  public void setVersion(String version) {
    this.version = version;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(desc_word);
    dest.writeString(download_url);
    // Write order is desc_word, download_url, version, force_update, not the field declaration
    // order.
    dest.writeString(version);
    dest.writeString(force_update);
  }

  public AppUpdateEntity() {
  }

  /**
   * Must read in exactly the write order. version and force_update are both strings, so swapping
   * them would corrupt values without any error.
   */
  protected AppUpdateEntity(Parcel in) {
    this.desc_word = in.readString();
    this.download_url = in.readString();
    this.version = in.readString();
    this.force_update = in.readString();

  }

  /**
   * Parcelable requires a public static field named CREATOR to rebuild instances.
   */
  public static final Parcelable.Creator<AppUpdateEntity> CREATOR =
      new Parcelable.Creator<AppUpdateEntity>() {
        @Override
        public AppUpdateEntity createFromParcel(Parcel source) {
          return new AppUpdateEntity(source);
        }

        @Override
        public AppUpdateEntity[] newArray(int size) {
          return new AppUpdateEntity[size];
        }
      };
}
