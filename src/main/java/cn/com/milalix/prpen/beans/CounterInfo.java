/*
 * Groups five counters (comment, download, favorite, praise, share) as boxed Long values that are
 * set and read through plain accessors.
 */
package cn.com.milalix.prpen.beans;

public class CounterInfo {

    /**
     * Because these are Long rather than long, each counter stays null until it is set, and
     * unboxing a null one into a long throws NullPointerException.
     */
    private Long comment;
    private Long download;
    private Long favorite;
    private Long praise;
    private Long share;

    public Long getComment() {
        return comment;
    }

    public Long getDownload() {
        return download;
    }

    public Long getFavorite() {
        return favorite;
    }

    public Long getPraise() {
        return praise;
    }

    public Long getShare() {
        return share;
    }

    public void setComment(Long comment) {
        this.comment = comment;
    }

    public void setDownload(Long download) {
        this.download = download;
    }

    public void setFavorite(Long favorite) {
        this.favorite = favorite;
    }

    public void setPraise(Long praise) {
        this.praise = praise;
    }

    public void setShare(Long share) {
        this.share = share;
    }

}
