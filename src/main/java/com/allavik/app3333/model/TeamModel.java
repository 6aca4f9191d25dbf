/*
 * Holds a team's id, name, sName and flag strings and implements Serializable, so instances can be
 * written and read with Java serialization.
 */
package com.allavik.app3333.model;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, Java serialization derives one from the class structure, so
 * adding or renaming fields changes it and forms written earlier no longer read back.
 */
public class TeamModel implements Serializable {
  String teamId,teamName,sName,flag;

  /**
   * Only constructor; all four values must be passed, though null is accepted for any of them.
   */
  public TeamModel(String teamId, String teamName, String sName,String flag) {
    this.teamId = teamId;
    this.teamName = teamName;
    this.sName = sName;
    this.flag=flag;
  }

  public String getFlag() {
    return flag;
  }

  public String getTeamId() {
    return teamId;
  }

  public String getTeamName() {
    return teamName;
  }

  public String getsName() {
    return sName;
  }

  public void setFlag(String flag) {
    this.flag = flag;
  }

  public void setTeamId(String teamId) {
    this.teamId = teamId;
  }

  public void setTeamName(String teamName) {
    this.teamName = teamName;
  }

  public void setsName(String sName) {
    this.sName = sName;
  }
}
