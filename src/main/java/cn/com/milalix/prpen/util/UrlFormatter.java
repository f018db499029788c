/*
 * Fills {{...}} placeholders in a URL template with the arguments in order, double URL-encoding
 * each value. Path placeholders of the form /{{x}}/ are filled first. Leftover arguments go to
 * query placeholders, one per &-separated segment from the start.
 */
package cn.com.milalix.prpen.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

/**
 * format a url.
 * such as :
 * ---------------------------------
 * String url = UrlFormatter.format
 * ("a1.act?username={{username}}&password={{password}}&meetingid={{meetingid}}","a","b","c" );
 * ---------------------------------
 */
public class UrlFormatter {

    /**
     * Encodes twice, so a space becomes + and then %2B, and % becomes %25 and then %2525. If UTF-8
     * were unsupported, the input would come back unencoded.
     */
    private static String doubleEncode(String str) {
        try {
            str = URLEncoder.encode(URLEncoder.encode(str, "utf-8"), "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        return str;
    }

    public static String format(String url, Object... params) {
        if (url == null || params.length == 0) {
            return url;
        }
        //replace urls with "/var" style
        String replacePattern = "/\\{\\{.{0,5}\\}\\}/";
        int nUrlReplaced = 0;
        String temp = url;
        // Each argument replaces only the first remaining path placeholder, and the comparison
        // with temp counts real replacements. Encoded values contain no braces or slashes, so once
        // a call finds nothing, none remain, and the replaced arguments are always the leading
        // ones.
        for (Object obj : params) {
            url = url.replaceFirst(replacePattern, "/" + doubleEncode(String.valueOf(obj)) + "/");
            if (!url.equals(temp)) {
                nUrlReplaced++;
            }
            temp = url;
        }
        //replace urls with "var=xxx" style
        if (nUrlReplaced < params.length) {
            // The remaining arguments are matched to &-segments by position, and only that many
            // segments are kept. With the class comment's example and arguments a, b, c, the three
            // segments each have their greedy {{.*}} replaced and are joined by &. The first
            // segment still holds the path and the ? mark.
            String[] segments = url.split("&");
            StringBuilder b = new StringBuilder();
            int i = 0;
            for (Object obj : Arrays.copyOfRange(params, nUrlReplaced, params.length)) {
                b.append(segments[i++].replaceAll("\\{\\{.*\\}\\}", doubleEncode(String.valueOf(obj))));
                // Adds & between segments but not after the last one used, because i +
                // nUrlReplaced reaches params.length only after the final argument.
                if (i + nUrlReplaced < params.length) {
                    b.append("&");
                }
            }
            url = b.toString();
        }
        return url;
    }
}
