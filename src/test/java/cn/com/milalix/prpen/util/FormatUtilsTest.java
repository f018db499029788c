/*
 * Checks that FormatUtils.divideByHundred drops the remainder toward zero, so -250 gives -2, not
 * -3.
 */
package cn.com.milalix.prpen.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FormatUtilsTest {

    @Test
    public void dividesByHundredTruncatingTowardZero() {
        assertEquals(2, FormatUtils.divideByHundred(250));
        assertEquals(0, FormatUtils.divideByHundred(99));
        assertEquals(-2, FormatUtils.divideByHundred(-250));
    }
}
