package cn.com.milalix.prpen.ui.activitys.setting.address;

import android.content.Context;

import cn.qqtheme.framework.util.LogUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Decodes the asset as UTF-8 and appends "\n" after every line, including the last. For example,
 * lines "a" and "b" give "a\nb\n".
 */
public class AssetsReader {

    /**
     * read all file string from assets' file
     *
     * @param context  the context
     * @param fileName the filename in assets.
     * @return file string. or "" if exception occurred.
     */
    public static String readAssetText(Context context, String fileName) {
        LogUtils.debug("read assets file as text: " + fileName);
        String text = "";
        try {
            StringBuilder builder = new StringBuilder();
            InputStream in = context.getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
            while (reader.ready()) {
                String line = reader.readLine();
                if (line != null) {
                    builder.append(line).append("\n");
                }
            }
            reader.close();
            in.close();
            text = builder.toString();
        } catch (Exception e) {
            LogUtils.error(e);
        }
        return text;
    }
}
