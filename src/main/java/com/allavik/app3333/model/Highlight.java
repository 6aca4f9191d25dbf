/*
 * Mutable holder for five strings: a title, an image URL, a video URL, a time value and a type.
 * They are set together by the five-argument constructor or one at a time by setters.
 */
package com.allavik.app3333.model;

public class Highlight {
  private String title,imageUrl,videoUrl,timeValue,type;

  /**
   * Leaves every field null until setters run.
   */
  public Highlight() {
  }

  public String getImageUrl() {
    return imageUrl;

  }

  public String getTimeValue() {
    return timeValue;
  }

  public String getTitle() {
    return title;
  }

  public String getType() {
    return type;
  }

  public String getVideoUrl() {
    return videoUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setTimeValue(String timeValue) {
    this.timeValue = timeValue;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setVideoUrl(String videoUrl) {
    this.videoUrl = videoUrl;
  }

  /**
   * Arguments are stored in the order title, imageUrl, videoUrl, timeValue, type; all are Strings,
   * so swapping two of them still compiles but fills the wrong fields.
   */
  public Highlight(String title, String imageUrl, String videoUrl, String timeValue,String type) {
    this.title = title;
    this.imageUrl = imageUrl;
    this.videoUrl = videoUrl;
    this.timeValue = timeValue;
    this.type=type;
  }
}
