/*
 * Runs single FTP operations against one server: downloading a file as a stream or as a parsed XML
 * document, uploading from a stream or a local file, listing a directory, renaming a source
 * directory to a target path, and creating a directory chain. Every operation builds its own
 * FTPClient, connects, logs in, sets binary mode, does its one action and disconnects, so no
 * connection outlives a call. The server, port, credentials and base paths live in instance fields
 * that every operation reads; they come from the application's Config (default or named entry),
 * from constructor arguments, or from the setters. Failures are mostly reported as false or null,
 * and moveFolder and createFolder also record a message that getErrmsg returns.
 */
package com.newland.bi.util.ftp;

import com.newland.bi.util.config.Config;
import com.newland.bi.util.config.ConfigException;
import com.newland.bi.util.exception.BIException;
import com.newland.bi.util.logger.BaseLogger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPConnectionClosedException;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.dom4j.Document;
import org.dom4j.io.SAXReader;

/**
 * FTP工具类
 */
public class FTPUtil {
    /**
     * One logger shared by every instance; it receives the download, listing and
     * directory-creation messages.
     */
    private static BaseLogger log = (BaseLogger) BaseLogger.getLogger(FTPUtil.class);
    /** FTP服务器默认地址 */
    private String server = "192.168.0.110";

    /** FTP服务器默认端口 */
    private int serverPort = 21;

    /** FTP用户名 */
    private String username = "";

    /** FTP密码 */
    private String password = "";

    /** FTP根路径 */
    private String ftpPath = "/";

    /**
     * No constructor assigns this, and no FTP method here reads it; it is only reached through its
     * getter and setter.
     */
    private String reportPath = "report/";

    /** 默认上传本地路径 */
    private String localPath = "/tmp";

    /** 默认上传远程路径 */
    private String remotePath = "/";

    /**
     * Written by moveFolder, createFolder and setErrmsg. Successful calls do not reset it, so it
     * keeps the last message set, even one from an earlier call.
     */
    private String errmsg = "";

    /**
     * Filled by the two config-based constructors and used only inside them.
     */
    Config cfg = null;

    /**
     * Copies the default FTP entry from the shared Config instance into the fields. Both ftpPath
     * and remotePath take the entry's ftp path, and localPath takes its plain path. A
     * ConfigException becomes a BIException carrying the original message.
     */
    public FTPUtil() throws BIException {
        // 从配置中取得相关配置信息
        try {
            cfg = Config.getConfigInstance();
            this.server = cfg.getDefaultFTPConfig().getHost();
            this.serverPort = cfg.getDefaultFTPConfig().getPort();
            this.username = cfg.getDefaultFTPConfig().getUserName();
            this.password = cfg.getDefaultFTPConfig().getPassword();
            this.ftpPath = cfg.getDefaultFTPConfig().getFtp_path();
            this.localPath = cfg.getDefaultFTPConfig().getPath();
            this.remotePath = cfg.getDefaultFTPConfig().getFtp_path();
        } catch (ConfigException e) {
            throw new BIException("获取ftp配置信息失败" + e.getMessage());
        }
    }

    /**
     * 初始化ftpName ftp注册名称
     */
    public FTPUtil(String ftpName) throws BIException {

        // 从配置中取得相关配置信息
        try {
            // Same field mapping as the default constructor, but the entry is chosen by the
            // registered name ftpName. An entry that cannot be read surfaces as BIException.
            cfg = Config.getConfigInstance();
            this.server = cfg.getFTPConfig(ftpName).getHost();
            // The configuration entry is looked up again for each field.
            this.serverPort = cfg.getFTPConfig(ftpName).getPort();
            this.username = cfg.getFTPConfig(ftpName).getUserName();
            this.password = cfg.getFTPConfig(ftpName).getPassword();
            this.ftpPath = cfg.getFTPConfig(ftpName).getFtp_path();
            this.localPath = cfg.getFTPConfig(ftpName).getPath();
            this.remotePath = cfg.getFTPConfig(ftpName).getFtp_path();
        } catch (ConfigException e) {
            throw new BIException("获取ftp配置信息失败" + e.getMessage());
        }
    }

    /**
     * Builds an instance from explicit values without touching Config, so it throws nothing. Note
     * the argument order: localPath comes before ftpPath, and ftpPath also becomes remotePath.
     */
    public FTPUtil(String server, int serverPort, String username, String password,
            String localPath, String ftpPath) {
        this.server = server;
        this.serverPort = serverPort;
        this.username = username;
        this.password = password;
        this.ftpPath = ftpPath;
        this.localPath = localPath;
        this.remotePath = ftpPath;
    }

    /**
     * Returns FTP server's password
     */
    public String getPassword() {
        return this.password;
    }

    /**
     * Set FTP server's password
     * 
     * @param password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Return FTP server's address
     */
    public String getServer() {
        return this.server;
    }

    /**
     * Set FTP server's address
     * 
     * @param server
     */
    public void setServer(String server) {
        this.server = server;
    }

    /**
     * Return FTP user's name
     */
    public String getUsername() {
        return this.username;
    }

    /**
     * Set FTP username;
     * 
     * @param username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Return FTP server's port
     */
    public int getServerPort() {
        return this.serverPort;
    }

    /**
     * Set FTP server's port
     * 
     * @param serverPort
     */
    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    /**
     * Wraps the stream in a buffered reader using the named charset. An unknown charset name
     * throws UnsupportedEncodingException. Being protected, a subclass can override it to change
     * how downloadToXmlDoc reads the downloaded bytes.
     */
    protected Reader createReader(InputStream inputStream, String encoding)
            throws UnsupportedEncodingException {
        return new BufferedReader(new InputStreamReader(inputStream, encoding));
    }

    /**
     * Returns the stream from retrieveFileStream, or null when the server gives no stream. Any
     * exception during connect, login or retrieval is caught and leads to a null result. The
     * method throws only when the cleanup disconnect in the catch itself fails. The login result
     * is not checked here.
     */
    public InputStream downloadToStream(String filePath) throws IOException {
        InputStream returnInputStream = null;
        FTPClient ftpClient = new FTPClient();
        // connect to ftp server
        try {
            ftpClient.connect(server, serverPort);
            ftpClient.login(username, password);
            ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
            // The path is encoded with the platform default charset and decoded with the client's
            // control encoding. When the two charsets match, the name is unchanged.
            String temp_name = new String(filePath.getBytes(), ftpClient.getControlEncoding());
            InputStream fileInputStream = ftpClient.retrieveFileStream(temp_name);
            if (fileInputStream != null) {
                log.info("==========下载文件成功=========");
            } else {
                log.error("==========下载文件失败=========");
                log.error("==========文件的路径为：" + filePath + "=========");
            }

            returnInputStream = fileInputStream;
            // The control connection is closed here before the caller gets the returned stream.
            ftpClient.disconnect();
        } catch (Exception e) {
            if (ftpClient.isConnected()) {
                try {
                    ftpClient.disconnect();
                } catch (IOException f) {
                    // This wrapped IOException is the only way an exception leaves the method.
                    throw new IOException("下载文件失败" + f.getMessage());
                }
            }
        }
        return returnInputStream;
    }

    /**
     * Down load the xml document direct
     * 
     * @param filePath
     * @return the parsed document, or null on failure
     * @throws IOException
     */
    public Document downloadToXmlDoc(String filePath) throws IOException {
        // Connects, retrieves the file and parses it with dom4j. Any failure is swallowed and null
        // is returned. That includes a missing file: a null stream makes the reader construction
        // in createReader fail, which drops into the catch with doc still null.
        Document doc = null;
        FTPClient ftpClient = new FTPClient();
        // connect to ftp server
        try {
            ftpClient.connect(server, serverPort);
            ftpClient.login(username, password);
            ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);

            String temp_name = new String(filePath.getBytes(), ftpClient.getControlEncoding());
            InputStream fileInputStream = ftpClient.retrieveFileStream(temp_name);
            if (fileInputStream != null) {
                log.info("==========get inputstream success=========");
            } else {
                log.error("==========get inputstream false=========");
            }
            SAXReader docReader = new SAXReader();
            // 禁止解析外部实体和外部DTD
            docReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docReader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // Because a Reader is passed rather than a byte stream, the bytes are always decoded
            // as GBK, whatever encoding the XML declaration names.
            doc = docReader.read(createReader(fileInputStream, "GBK"));
            // The data stream is closed before disconnecting. On an exception the catch does not
            // close it.
            fileInputStream.close();
            ftpClient.disconnect();
        } catch (Exception e) {
            if (ftpClient.isConnected()) {
                try {
                    ftpClient.disconnect();
                } catch (IOException f) {
                    throw new IOException("下载文件失败" + f.getMessage());
                }
            }
        }
        return doc;
    }

    /**
     * 将文件上传至FTP
     * 
     * @param fileStream 输入流
     * @param remoteFileName 远程文件名
     * @return true|false
     */
    public boolean uploadFile(InputStream fileStream, String remoteFileName) {
        // An empty fileDir means the file is stored directly in ftpPath.
        return uploadFile(fileStream, "", remoteFileName);
    }

    /**
     * 将文件上传至FTP
     * 
     * @param fileStream输入流
     * @param fileDir远程目录
     * @param remoteFileName远程文件名
     * @return true|false
     */
    public boolean uploadFile(InputStream fileStream, String fileDir, String remoteFileName) {
        // Connects and checks the greeting reply, logs in, switches to binary, passive mode and
        // GBK, changes into ftpPath + fileDir, then stores the stream under remoteFileName. The
        // result is true only when the directory change and the store both succeed. If connect
        // throws, the client is disconnected when still connected, and execution still continues
        // to the login step.
        boolean result = false;
        FTPClient ftp = new FTPClient();
        int reply;
        try {
            ftp.connect(server, serverPort);
            reply = ftp.getReplyCode();
            // Any greeting reply outside the 2xx range is treated as a refusal.
            if (!FTPReply.isPositiveCompletion(reply)) {
                ftp.disconnect();
                return false;
            }
        } catch (IOException e) {
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException f) {
                    return false;
                }
            }
        }

        try {
            // A rejected login returns false at once. The finally block still runs its logout and
            // disconnect.
            if (!ftp.login(username, password)) {
                ftp.logout();
                return false;
            }
            ftp.setFileType(FTPClient.BINARY_FILE_TYPE);
            // In passive mode the client opens the data connection to the server, rather than the
            // server connecting back.
            ftp.enterLocalPassiveMode();
            // This is set after login, so the user name and password were sent with the client's
            // earlier encoding.
            ftp.setControlEncoding("GBK");
            // The name goes through GBK bytes, the control encoding set above.
            remoteFileName = new String(remoteFileName.getBytes(ftp.getControlEncoding()), ftp.getControlEncoding());
            // ftpPath and fileDir are joined with no separator. For example, "/data/" + "in" gives
            // "/data/in", so ftpPath needs its own trailing slash. If the directory change fails,
            // nothing is stored and the result is false.
            boolean inDir = ftp.changeWorkingDirectory(ftpPath + fileDir);
            InputStream input = fileStream;
            // Because of the short-circuit, storeFile is never called when the directory change
            // failed.
            result = inDir && ftp.storeFile(remoteFileName, input);
            // The caller's stream is closed here only on the normal path. If an exception is
            // thrown, it is left open.
            input.close();
        } catch (FTPConnectionClosedException e) {
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException f) {
                    log.error(f.toString());
                }
            }
            return result;
        } catch (IOException e) {
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException f) {
                    log.error(f.toString());
                }
            }
            return result;
        } finally {
            // The finally block runs even after the early returns above. A failing disconnect here
            // returns false, and that replaces any result already chosen.
            try {
                ftp.logout();
            } catch (IOException e) {
                // do nothing
            }
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException f) {
                    log.error(f.toString());
                    return false;
                }
            }
        }
        return result;
    }

    /**
     * 将文件上传至FTP
     * 
     * @param localFilePath本地文件名
     * @param remoteFilePath远程FTP目录
     * @return true|false
     */
    public boolean uploadFile(String localFilePath, String remoteFilePath) {

        // Stores a local file at a path relative to the login directory, creating missing
        // directories along the way. remoteFilePath is split on "/", every segment but the last is
        // entered (made first if absent), and the last segment becomes the file name. For example,
        // "/java/a.txt" splits into "", "java", "a.txt": the loop visits "" and "java", then
        // stores "a.txt". A path with no "/" gives one segment, so the loop is skipped and the
        // file goes into the login directory.
        boolean result = false;
        FTPClient ftp = new FTPClient();
        int reply;
        try {
            ftp.connect(server, serverPort);
            reply = ftp.getReplyCode();
            if (!FTPReply.isPositiveCompletion(reply)) {
                ftp.disconnect();
                return false;
            }
        } catch (IOException e) {
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException f) {
                    return false;
                }
            }
        }

        try {
            if (!ftp.login(username, password)) {
                ftp.logout();
                return false;
            }
            ftp.setFileType(FTPClient.BINARY_FILE_TYPE);
            ftp.enterLocalPassiveMode();
            ftp.setControlEncoding("GBK");
            remoteFilePath = new String(remoteFilePath.getBytes(ftp.getControlEncoding()), ftp.getControlEncoding());

            String dirArray[] = remoteFilePath.split("/");
            if (dirArray.length > 1) {
                for (int i = 0; i < dirArray.length - 1; i++) {
                    if (dirArray[i] == null || dirArray[i] == null) {
                        continue;
                    }
                    // If the directory cannot be entered, it is created and then entered. The
                    // results of makeDirectory and the second change are not checked, so a failure
                    // shows up only when storeFile fails.
                    if (!ftp.changeWorkingDirectory(dirArray[i])) {
                        ftp.makeDirectory(dirArray[i]);
                        ftp.changeWorkingDirectory(dirArray[i]);
                    }
                }
            }
            // A missing local file throws FileNotFoundException, an IOException, which is handled
            // below and yields false.
            InputStream input = new FileInputStream(localFilePath);
            result = ftp.storeFile(dirArray[dirArray.length - 1], input);
            input.close();
        } catch (FTPConnectionClosedException e) {
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException f) {
                    // do nothing
                }
            }
            return result;
        } catch (IOException e) {
            // Only this branch prints the stack trace, logs the error and logs out. The
            // FTPConnectionClosedException branch just disconnects.
            e.printStackTrace();
            log.error(e.toString());
            try {
                ftp.logout();
            } catch (Exception fe) {
                // do nothing
            }
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException f) {
                    // do nothing
                }
            }
            return result;
        } finally {
            // Unlike the stream upload, this finally block only disconnects and does not log out.
            // A failed disconnect returns false and replaces the result.
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException f) {
                    return false;
                }
            }
        }
        return result;
    }

    /**
     * Passing an empty type selects the plain-file branch of fileList, so directories are left
     * out.
     */
    public String[] fileList(String remoteFilePath) {
        return this.fileList(remoteFilePath, "");
    }

    /**
     * 列出FTP目录下的文件名
     * 
     * @param remoteFilePath远程FTP目录
     * @param fileType "isDirectory" 只列出目录, 其他值只列出文件
     * @return 文件名数组, 失败时返回null
     */
    public Object[] fileObjList(String remoteFilePath, String fileType) {
        // Same connect, login and listing steps as fileList, but the names are returned as an
        // Object[] whose elements are Strings. A refused greeting, a rejected login or an I/O
        // error returns null. An empty directory returns an empty array.
        FTPFile[] files = null;
        FTPClient ftp = new FTPClient();
        int reply;
        try {
            ftp.connect(server, serverPort);
            reply = ftp.getReplyCode();
            if (!FTPReply.isPositiveCompletion(reply)) {
                ftp.disconnect();
                return null;
            }
        } catch (IOException e) {
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException f) {
                    return null;
                }
            }
        }

        try {
            if (!ftp.login(username, password)) {
                ftp.logout();
                return null;
            }
            ftp.setFileType(FTPClient.BINARY_FILE_TYPE);
            ftp.enterLocalPassiveMode();
            ftp.setControlEncoding("GBK");
            // 处理中文问题
            remoteFilePath = new String(remoteFilePath.getBytes(ftp.getControlEncoding()), ftp.getControlEncoding());
            log.info("====remoteFilePath====\n       " + remoteFilePath);
            ArrayList fileList = new java.util.ArrayList();
            files = ftp.listFiles(remoteFilePath);
            // The type match ignores case. fileType must not be null, because equalsIgnoreCase is
            // called on it. In both branches, entries that are neither directories nor plain
            // files, such as symbolic links, are left out.
            if (fileType.equalsIgnoreCase("isDirectory")) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        String fileName = files[i].getName().toString();
                        // 处理中文乱码
                        fileName = new String(fileName.getBytes(ftp.getControlEncoding()), ftp.getControlEncoding());
                        fileList.add(fileName);
                    }
                }
            } else {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        String fileName = files[i].getName().toString();
                        // 处理中文乱码
                        fileName = new String(fileName.getBytes(ftp.getControlEncoding()), ftp.getControlEncoding());
                        fileList.add(fileName);
                    }
                }
            }
            return fileList.toArray();
        } catch (FTPConnectionClosedException e) {
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException f) {
                    // do nothing
                }
            }
            return null;
        } catch (IOException e) {
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException f) {
                    // do nothing
                }
            }
            return null;
        } finally {
            // The finally block logs out and disconnects even after a successful return. If that
            // disconnect fails, it returns null and discards the list already built.
            try {
                ftp.logout();
            } catch (Exception ex) {
                // do nothing
            }
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException f) {
                    return null;
                }
            }
        }
    }

    /**
     * 列出FTP目录下的文件名
     * 
     * @param remoteFilePath远程FTP目录
     * @param fileType "isDirectory" 只列出目录, 其他值只列出文件
     * @return 文件名数组, 失败时返回null
     */
    public String[] fileList(String remoteFilePath, String fileType) {
        // Lists the directory at remoteFilePath and returns its directory names when fileType is
        // "isDirectory" in any case, or its plain file names otherwise. A refused greeting, a
        // rejected login or an I/O error returns null.
        FTPFile[] files = null;
        FTPClient ftp = new FTPClient();
        int reply;
        try {
            ftp.connect(server, serverPort);
            reply = ftp.getReplyCode();
            if (!FTPReply.isPositiveCompletion(reply)) {
                ftp.disconnect();
                return null;
            }
        } catch (IOException e) {
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException f) {
                    return null;
                }
            }
        }

        try {
            if (!ftp.login(username, password)) {
                ftp.logout();
                return null;
            }
            ftp.setFileType(FTPClient.BINARY_FILE_TYPE);
            ftp.enterLocalPassiveMode();
            ftp.setControlEncoding("GBK");
            // 处理中文问题
            remoteFilePath = new String(remoteFilePath.getBytes(ftp.getControlEncoding()), ftp.getControlEncoding());
            log.info("====remoteFilePath====\n       " + remoteFilePath);
            ArrayList fileList = new java.util.ArrayList();
            files = ftp.listFiles(remoteFilePath);
            if (fileType.equalsIgnoreCase("isDirectory")) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        String fileName = files[i].getName().toString();
                        // 处理中文乱码
                        fileName = new String(fileName.getBytes(ftp.getControlEncoding()), ftp.getControlEncoding());
                        fileList.add(fileName);
                    }
                }
            } else {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        String fileName = files[i].getName().toString();
                        // 处理中文乱码
                        fileName = new String(fileName.getBytes(ftp.getControlEncoding()), ftp.getControlEncoding());
                        fileList.add(fileName);
                    }
                }
            }
            // The array is sized exactly to the collected names, so toArray fills it in place and
            // no extra array is made.
            String[] fileNames = new String[fileList.size()];
            fileList.toArray(fileNames);
            return fileNames;
        } catch (FTPConnectionClosedException e) {
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException f) {
                    // do nothing
                }
            }
            return null;
        } catch (IOException e) {
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException f) {
                    // do nothing
                }
            }
            return null;
        } finally {
            // As in fileObjList, a failed disconnect here returns null instead of the computed
            // names.
            try {
                ftp.logout();
            } catch (Exception ex) {
                // do nothing
            }
            if (ftp.isConnected()) {
                try {
                    ftp.disconnect();
                } catch (IOException f) {
                    return null;
                }
            }
        }
    }

    /**
     * 移动FTP服务器上的文件 原来的文件会被删除
     * 
     * @param sourcePath 需要移动的原文件的路径
     * @param remotePath 目标路径
     * @return 是否移动成功 true 移动成功 false 移动失败
     */
    public boolean moveFolder(String sourcePath, String remotePath) {
        // Moves by renaming on the server. Blank arguments are rejected first with a message. The
        // method then connects, logs in, confirms the source can be entered as a directory, and
        // renames the full source path to the target path. The parameter remotePath hides the
        // field of the same name, so the field is neither read nor changed.
        boolean result = true;
        if (sourcePath == null || sourcePath.trim().length() == 0) {
            this.setErrmsg("原路径为空");
            return false;
        }
        if (remotePath == null || remotePath.trim().length() == 0) {
            this.setErrmsg("目标路径为空");
            return false;
        }
        FTPClient ftpClient = new FTPClient();
        try {
            ftpClient.connect(this.server, this.serverPort);
            ftpClient.login(this.username, this.password);
            ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);

            // These go to standard output, not to the logger.
            System.out.println("原目录:" + sourcePath);
            System.out.println("目标目录:" + remotePath);
            // Both paths pass through the platform default charset and the client's control
            // encoding. No GBK setting is made in this method, so the client's own default
            // applies.
            sourcePath = new String(sourcePath.getBytes(), ftpClient.getControlEncoding());
            remotePath = new String(remotePath.getBytes(), ftpClient.getControlEncoding());

            // Changing into the source is the existence check. A plain file as the source fails
            // it, so only directories are moved.
            result = ftpClient.changeWorkingDirectory(sourcePath);
            if (!result) {
                this.setErrmsg("原目录的路径不存在！");
                // The finally block still disconnects after this early return.
                return false;
            }
            result = ftpClient.rename(sourcePath, remotePath);
        } catch (Exception e) {
            result = false;
            this.setErrmsg(e.getMessage());
        } finally {
            if (ftpClient.isConnected()) {
                try {
                    ftpClient.disconnect();
                } catch (Exception e) {
                    // Even after a successful rename, a failing disconnect turns the result into
                    // false.
                    result = false;
                    this.setErrmsg(e.getMessage());
                }
            }
        }
        return result;
    }

    /**
     * 创建ftp目录
     * 
     * @param path 目录路径
     */
    public boolean createFolder(String path) {
        // Creates every level of the path in turn, always from the server root. A null or blank
        // path returns true without connecting. For example, "a/b/" loses its trailing slash,
        // splits into "a" and "b", and checks or creates "/a" and then "/a/b". A relative input is
        // therefore treated as absolute.
        boolean result = true;
        if (path == null || path.trim().length() == 0) {
            return result;
        }

        FTPClient ftpClient = new FTPClient();
        try {
            ftpClient.connect(this.server, this.serverPort);
            ftpClient.login(this.username, this.password);
            ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);

            if (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            // StringUtils.split merges adjacent separators and drops empty tokens, so "a//b" gives
            // "a" and "b". The blank check below therefore only catches whitespace-only segments
            // such as "a/ /b".
            String spltPath[] = StringUtils.split(path, "/");
            String tempPath = "";
            String ftp_path = "";
            boolean is_exit = false;
            for (int i = 0; i < spltPath.length; i++) {
                if (spltPath[i] == null || spltPath[i].trim().length() == 0) {
                    this.setErrmsg("目录格式不对 中间存在空目录名!" + path);
                    log.info("===========目录格式不对 中间存在空目录名!" + path);
                    result = false;
                    break;
                }
                tempPath += "/" + spltPath[i].trim();
                ftp_path = new String(tempPath.getBytes(), ftpClient.getControlEncoding());

                // Changing into the directory doubles as the existence check. Moving the working
                // directory does not matter, because every step uses an absolute path.
                is_exit = ftpClient.changeWorkingDirectory(ftp_path);
                if (!is_exit) {
                    // The first failed creation stops the loop. Levels created before it stay on
                    // the server, and the message names the level that failed.
                    if (!ftpClient.makeDirectory(ftp_path)) {
                        this.setErrmsg("创建目录失败:" + tempPath);
                        log.info("========创建目录失败:" + tempPath);
                        result = false;
                        break;
                    } else {
                        log.info("========创建目录成功:" + tempPath);
                    }
                } else {
                    log.info("=========== 已存在目录:" + tempPath);
                }
            }
        } catch (Exception e) {
            result = false;
            this.setErrmsg(e.getMessage());
        } finally {
            if (ftpClient.isConnected()) {
                try {
                    ftpClient.disconnect();
                } catch (Exception e) {
                    result = false;
                    this.setErrmsg(e.getMessage());
                }
            }
        }
        return result;
    }

    /**
     * 测试方法
     * 
     * @param args
     * @throws IOException
     */
    public static void main(String args[]) throws IOException {
        // Runs a manual upload with literal connection values and prints the boolean result. It
        // needs a reachable server and the local file to exist.
        FTPUtil ud = new FTPUtil("10.1.1.209", 21, "web", "password", "c:/temp", "/tmp");
        System.out.println("test file upload");
        System.out.println("file ready");
        boolean ret = ud.uploadFile("c:/temp/ajax_交互.txt", "/java/中文.txt");
        System.out.println("ret : " + ret);
    }

    public String getFtpPath() {
        return ftpPath;
    }

    /**
     * uploadFile(InputStream, String, String) reads this field as the base directory, so changing
     * it redirects later stream uploads.
     */
    public void setFtpPath(String ftpPath) {
        this.ftpPath = ftpPath;
    }

    public String getReportPath() {
        return reportPath;
    }

    public void setReportPath(String reportPath) {
        this.reportPath = reportPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getRemotePath() {
        return remotePath;
    }

    /**
     * No FTP method here reads this field. moveFolder's remotePath is a separate parameter.
     */
    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    /**
     * Returns the last message recorded by moveFolder, createFolder or setErrmsg, or an empty
     * string if none was ever set.
     */
    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

}
