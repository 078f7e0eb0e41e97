/*
 * Holds one item's title, summary, category, owner, status, score and rank. After construction
 * only the title and the rank can change, through setTitle and setStageIndex.
 */
package com.obtetor.applib.model;

public class ItemInfo {
    private String title;
    private String summary;
    private String category;

    private String owner;
    private String status;
    private int score;
    /**
     * The constructor does not set rank, so it stays 0 until setStageIndex(); the no-argument
     * constructor also leaves score 0 and the strings null.
     */
    private int rank;

    public ItemInfo() {
    }

    public ItemInfo(String title, String summary, String category, String owner, String status, int score) {
        this.title = title;
        this.summary = summary;
        this.category = category;
        this.owner = owner;
        this.status = status;
        this.score = score;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Writes rank, the value that both getRank and getOrder read back.
     */
    public void setStageIndex(int rank) {
        this.rank = rank;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public String getCategory() {
        return category;
    }

    public String getOwner() {
        return owner;
    }

    public String getStatus() {
        return status;
    }

    public int getScore() {
        return score;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Returns the same rank as getRank, so both follow setStageIndex.
     */
    public int getOrder() {
        return rank;
    }

    /**
     * Returns the summary field, the second constructor argument, not a separate value.
     */
    public String getClassId() {
        return summary;
    }
}
