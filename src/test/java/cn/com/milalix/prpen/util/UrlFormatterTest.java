/*
 * Checks that UrlFormatter.format fills each {{name}} slot with the next argument in order,
 * whatever the slot's name, in paths and queries alike.
 */
package cn.com.milalix.prpen.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UrlFormatterTest {

    @Test
    public void fillsPathSlotsThenQuerySlotsInOrder() {
        assertEquals("api/resource/12/3/list", UrlFormatter.format("api/resource/{{id}}/{{tid}}/list", 12, 3));
        // The test expects the query value "a b" to come out as a%2Bb, while "c" passes through
        // unchanged.
        assertEquals("a1.act?username=a%2Bb&password=c",
                UrlFormatter.format("a1.act?username={{username}}&password={{password}}", "a b", "c"));
        assertEquals("api/class/7/notes?page=2",
                UrlFormatter.format("api/class/{{cid}}/notes?page={{page}}", 7, 2));
    }
}
