/*
 * Static helpers that measure and delete file trees on disk. Sizing walks the tree recursively and
 * adds up file lengths in megabytes. Deletion empties a directory depth first and then removes the
 * directory itself.
 */
package cn.com.milalix.prpen.util;

import java.io.File;

public class FileUtils {

    public static double computeSizeMb(final File file){
        double size = 0;
        if(file.exists()){
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for(File f:files){
                    size += FileUtils.computeSizeMb(f);
                }
            }else {
                // Bytes are divided by 1024 twice; for example, 1,572,864 bytes give 1536 KB and
                // then 1.5 MB.
                double fileKb = file.length() / 1024.0;
                size = fileKb / 1024;
            }
        }else {
            // A missing path adds 0 to the total after a notice is printed to standard output.
            System.out.println("文件或者文件夹不存在，请检查路径是否正确！");
        }
        return size;
    }

    /**
     * 删除指定文件夹及其下所有文件
     * @param path 文件夹完整绝对路径
     */
    public static void deleteFile(String path) {
        try {
            deleteDirectoryContents(path);
            String filePath = path.toString();
            File myFilePath = new File(filePath);
            // File.delete returns false instead of throwing, so a failed delete here passes
            // silently; the catch only covers exceptions raised during the walk.
            myFilePath.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //删除文件夹下内容
    public static boolean deleteDirectoryContents(String path) {
        // Returns true only when at least one subdirectory was found. Deleting plain files alone
        // leaves the result false.
        boolean flag = false;
        File file = new File(path);
        // 如果该文件不存在或不是文件夹，返回false
        if (!file.exists() || !file.isDirectory()) {
            return flag;
        }
        // 删除文件夹中的所有文件包括子目录
        String[] files = file.list();
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            File child = null;
            // Avoids a doubled separator when the given path already ends with one.
            if (path.endsWith(File.separator)) {
                child = new File(path + files[i]);
            } else {
                child = new File(path + File.separator + files[i]);
            }
            if (child.isFile()) {
                child.delete();
            }

            // 删除子目录
            if (child.isDirectory()) {
                flag = true;
                deleteDirectoryContents(path + "/" + files[i]);
                // Each subdirectory is emptied first, and then deleteFile clears it again and
                // removes the now-empty directory.
                deleteFile(path + "/" + files[i]);
            }
            
        }
        return flag;
    }
}
