/*
 * Carries one page of comments together with a total count and a good-comment percentage, which
 * the constructor works out once from the counts it is given.
 */
package cn.com.milalix.prpen.beans;

import java.util.List;

public class CommentListInfo {

    private List<CommentInfo> content;

    private int goodPercent;

    private long total;

    public CommentListInfo(long total, long goodCount, List<CommentInfo> content) {
        this.total = total;
        // Zero or negative counts give 0, and goodCount at or above total caps the result at 100;
        // otherwise 3 good of 7 gives 3/7*100 = 42.86, which rounds to 43.
        if (total <= 0 || goodCount <= 0) {
            goodPercent = 0;
        } else if (total > goodCount) {
            goodPercent = Math.round((goodCount / (float) total) * 100);
        } else {
            goodPercent = 100;
        }
        this.content = content;
    }

    public List<CommentInfo> getContent() {
        return content;
    }

    public int getGoodPercent() {
        return goodPercent;
    }

    public long getTotal() {
        return total;
    }

    public void setContent(List<CommentInfo> content) {
        this.content = content;
    }

    public void setGoodPercent(int goodPercent) {
        this.goodPercent = goodPercent;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
