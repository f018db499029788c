/*
 * Bean for one comment. Content and score can be set, while the user name, avatar and creation
 * time have only getters, so something outside this class must fill them.
 */
package cn.com.milalix.prpen.beans;

public class CommentInfo {
    private String content;
    private int score;
    private String userName;
    private String userAvatar;
    private String createTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getCreateTime() {
        return createTime;
    }
}
