/*
 * Read-only bean for one podcast: id, name, avatar and thumbnail strings, publisher, resource
 * count and album type. This class sets none of them.
 */
package cn.com.milalix.prpen.beans.play;

public class PodcastInfo {
    private long id;
    private String name;
    private String avatar;
    private String thumbnail;
    private String publisher;
    /**
     * A primitive long, so a count that is never assigned reads as 0.
     */
    private long resourceCount;
    private int albumType;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPublisher() {
        return publisher;
    }

    public long getResourceCount() {
        return resourceCount;
    }

    public int getAlbumType() {
        return albumType;
    }
}
