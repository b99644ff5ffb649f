// Stand-in for xUtils 2 RequestParams: the body of a form post, multipart once a file is added.
package com.lidroid.xutils.http;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the form body itself: url-encoded pairs, or a multipart body once a file is added. The
 * multipart body uses one fixed boundary, where xUtils generates a new one.
 */
public class RequestParams {
    private static final String BOUNDARY = "----xutils-stand-in-boundary";
    private final List<String[]> bodyParams = new ArrayList<String[]>();
    private final Map<String, File> fileParams = new LinkedHashMap<String, File>();

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new String[]{name, value});
    }

    public void addBodyParameter(String name, File file) {
        fileParams.put(name, file);
    }

    public String getContentType() {
        return fileParams.isEmpty() ? "application/x-www-form-urlencoded; charset=UTF-8"
                : "multipart/form-data; charset=UTF-8; boundary=" + BOUNDARY;
    }

    public void writeTo(OutputStream out) throws IOException {
        if (fileParams.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String[] p : bodyParams) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(p[0], "UTF-8")).append('=')
                        .append(p[1] == null ? "" : URLEncoder.encode(p[1], "UTF-8"));
            }
            out.write(sb.toString().getBytes("UTF-8"));
            return;
        }
        for (String[] p : bodyParams) {
            write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + p[0]
                    + "\"\r\n\r\n"
                    + (p[1] == null ? "" : p[1]) + "\r\n");
        }
        for (Map.Entry<String, File> f : fileParams.entrySet()) {
            write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + f.getKey()
                    + "\"; filename=\"" + f.getValue().getName()
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
            Files.copy(f.getValue().toPath(), out);
            write(out, "\r\n");
        }
        write(out, "--" + BOUNDARY + "--\r\n");
    }

    private static void write(OutputStream out, String s) throws IOException {
        out.write(s.getBytes("UTF-8"));
    }
}
