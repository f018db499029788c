/*
 * A generic page of results: the current page number, the total page count and a list of items of
 * type T.
 */
package cn.com.milalix.prpen.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Page<T> {

    /**
     * Gson maps the JSON keys currentPage, payload and totalPages onto these fields by the names
     * given in the annotations.
     */
    @SerializedName("currentPage")
    private int currentPage;

    @SerializedName("payload")
    private List<T> payload;

    @SerializedName("totalPages")
    private int totalPages;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<T> getPayload() {
        return payload;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPayload(List<T> payload) {
        this.payload = payload;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

}
