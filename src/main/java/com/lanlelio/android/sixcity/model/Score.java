/*
 * Holds one score record with the current score, a change amount, use type, description, ids and
 * two time strings. Both time getters pass the stored text through DateUtils.formatDateTime on
 * each read, so they do not echo what the setters stored. The String getters use String.valueOf,
 * so a Score of -50 reads as "-50".
 */
package com.lanlelio.android.sixcity.model;

import java.io.Serializable;

import unnamed.DateUtils;

public class Score implements Serializable {
	private int CurrentScore;

	public int getCurrentScore() {
		return CurrentScore;
	}
	public String getCurrentScoreStr() {
		return String.valueOf(CurrentScore);
	}
	public void setCurrentScore(int currentScore) {
		CurrentScore = currentScore;
	}

	private int UserId;

	public int getUserId() {
		return UserId;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}

	private int UseType;

	public int getUseType() {
		return UseType;
	}

	public void setUseType(int useType) {
		UseType = useType;
	}

	/**
	 * Kept separate from CurrentScore; nothing here derives one from the other.
	 */
	private int Score;

	public int getScore() {
		return Score;
	}
	public String getScoreStr() {
		return String.valueOf(Score);
	}
	public void setScore(int score) {
		Score = score;
	}

	private String Description;

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	private int Id;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	private String CreateTime;

	public String getCreateTime() {
		return DateUtils.formatDateTime(CreateTime);
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	private String UpdateTime;

	public String getUpdateTime() {
		return DateUtils.formatDateTime(UpdateTime);
	}

	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}
}
