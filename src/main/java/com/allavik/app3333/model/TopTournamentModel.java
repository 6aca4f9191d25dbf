/*
 * Holds an icon URL, a title and a URL string for one entry; all three come from the constructor
 * and may be changed later by setters.
 */
package com.allavik.app3333.model;

public class TopTournamentModel {
  String iconUrl,title,url;

  /**
   * Argument order is iconUrl, title, url; all are Strings, so a misordered call still compiles.
   */
  public TopTournamentModel(String iconUrl, String title, String url) {
    this.iconUrl = iconUrl;
    this.title = title;
    this.url = url;
  }

  public String getIconUrl() {
    return iconUrl;
  }

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }

  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
