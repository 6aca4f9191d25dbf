/*
 * Holds a player's id, fName, name and image strings, all set by the single four-argument
 * constructor and replaceable one at a time by setters.
 */
package com.allavik.app3333.model;

public class TeamPlayerModel {
  /**
   * Fields have package access, so classes in this package can read or change them without the
   * accessors.
   */
  String id,fName,name,image;

  public TeamPlayerModel(String id, String fName, String name, String image) {
    this.id = id;
    this.fName = fName;
    this.name = name;
    this.image = image;
  }

  public String getId() {
    return id;
  }

  public String getImage() {
    return image;
  }

  public String getName() {
    return name;
  }

  public String getfName() {
    return fName;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setfName(String fName) {
    this.fName = fName;
  }
}
