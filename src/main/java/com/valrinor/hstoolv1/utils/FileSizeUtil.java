/*
 * Measures how much disk space a file or a folder tree takes and converts the byte count to B, KB,
 * MB or GB. getFolderOrFileSize chooses folder or file handling. Folders recurse through
 * getFolderSize down to getFileSize for each file, and formatFileSize rounds the total to two
 * decimals.
 */
package com.valrinor.hstoolv1.utils;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeUtil {
    //sizeType 1:B 2:KB 3:MB 4:GB，结果保留两位小数
    public static double getFolderOrFileSize(String filePath, int sizeType){
        File file=new File(filePath);
        long blockSize=0;
        try {
            if(file.isDirectory()){
                blockSize = getFolderSize(file);
            }else{
                blockSize = getFileSize(file);
            }
        } catch (Exception e) {
            // Any failure while measuring is printed, and the size falls back to 0, the same value
            // an empty target gives.
            e.printStackTrace();
        }
        return formatFileSize(blockSize,sizeType);
    }

    //获取文件大小，文件不存在时会创建空文件
    public static long getFileSize(File file) throws Exception {
        long size = 0;
        if (file.exists()){
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            // On a freshly opened FileInputStream, available() gives the bytes left to read, which
            // is the file length capped at Integer.MAX_VALUE.
            size = fis.available();
            fis.close();
        }else{
            file.createNewFile();
        }
        return size;
    }

    //获取文件夹大小
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        File[] fileList = file.listFiles();
        for (int i = 0; i < fileList.length; i++) {
            if (fileList[i].isDirectory()){
                size = size + getFolderSize(fileList[i]);
            }else{
                size = size + getFileSize(fileList[i]);
            }
        }
        return size;
    }

    //转换文件大小
    public static double formatFileSize(long fileSize,int sizeunit) {
        // Locale.US keeps a dot as the decimal separator so that Double.valueOf can parse the text
        // back. For example, 1536 bytes with unit 2 gives 1.5, formatted as 1.50. Zero bytes
        // formats as .00, which parses to 0.0.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        double formattedSize = 0;
        switch(sizeunit){
            case 1:
                formattedSize = Double.valueOf(df.format(fileSize));
                break;
            case 2:
                formattedSize = Double.valueOf(df.format((double) fileSize / 1024));
                break;
            case 3:
                formattedSize = Double.valueOf(df.format((double) fileSize / 1048576));
                break;
            case 4:
                formattedSize = Double.valueOf(df.format((double) fileSize / 1073741824));
                break;
            default:
                formattedSize = 0;
                break;
        }
        return formattedSize;
    }

}
