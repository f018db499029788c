package cn.com.milalix.prpen.beans;

public class FeedbackInfo {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
