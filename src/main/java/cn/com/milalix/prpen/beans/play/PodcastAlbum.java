/*
 * Read-only bean of id, name and album type; it is Serializable, so it can be put whole into an
 * Intent or Bundle.
 */
package cn.com.milalix.prpen.beans.play;

import java.io.Serializable;

public class PodcastAlbum implements Serializable {
    private long id;
    private String name;
    private int albumType;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAlbumType() {
        return albumType;
    }
}
