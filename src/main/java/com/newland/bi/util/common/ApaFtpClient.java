/*
 * Downloads one remote file over FTP to a local path with Apache Commons Net. The constructors set
 * host, port, user and password, either from ParameterConfig keys or from arguments, and create
 * the FTPClient. download then connects, logs in, checks the remote listing, retrieves the file in
 * binary mode and logs out, reporting success as a boolean.
 */
package com.newland.bi.util.common;

import com.newland.bi.util.config.ParameterConfig;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

public class ApaFtpClient {
    private String serverIP;
    /**
     * Default used by the three-argument constructor; the no-argument constructor overwrites it
     * from FTP_PORT.
     */
    private int port = 21;
    private String pwd;
    private String usrname;
    /**
     * Created once per instance and connected anew by each download call, which disconnects before
     * returning on an empty listing or after retrieval.
     */
    FTPClient ftpClient = null;

    public ApaFtpClient() {
        serverIP = ParameterConfig.getValue("FTP_IP");
        port = StringText.Str2Int(ParameterConfig.getValue("FTP_PORT"));
        usrname = ParameterConfig.getValue("FTP_USER");
        pwd = ParameterConfig.getValue("FTP_PWD");
        ftpClient = new FTPClient();
    }

    public ApaFtpClient(String serverIP, String usrname, String pwd) {
        this.serverIP = serverIP;
        this.pwd = pwd;
        this.usrname = usrname;
        ftpClient = new FTPClient();
    }

    public ApaFtpClient(String serverIP, int port, String usrname, String pwd) {
        this.serverIP = serverIP;
        this.port = port;
        this.pwd = pwd;
        this.usrname = usrname;
        ftpClient = new FTPClient();
    }

    public boolean download(String remoteFileName,String localFileName) {
        try {
            System.out.println("=============ftp login start==========");
            System.out.println("======ftp ip:"+serverIP);
            System.out.println("======ftp port:"+port);
            System.out.println("======ftp usrname:"+usrname);
            // Prints asterisks in place of the password value.
            System.out.println("======ftp pwd:******");
            ftpClient.connect(serverIP,port);
            ftpClient.login(usrname, pwd);
            System.out.println("=============ftp login success==========");
            System.out.println(remoteFileName);
            System.out.println(localFileName);
            FTPFile[] files = ftpClient.listFiles(remoteFileName);
            // An empty or missing listing is logged and the method returns false.
            if (files == null || files.length <= 0) {
                System.out.println("===取文件流失败：=====");
                ftpClient.logout();
                ftpClient.disconnect();
                return false;
            }
            // Binary mode keeps the bytes unchanged, whereas ASCII mode, the FTP default, can
            // alter line endings.
            ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
            OutputStream out = new FileOutputStream(localFileName);
            boolean retrieved = ftpClient.retrieveFile(remoteFileName, out);
            out.close();
            ftpClient.logout();
            ftpClient.disconnect();
            if (!retrieved) {
                return false;
            }
        } catch (Exception e) {
            System.out.println("============下载文件失败 Exception:=============");
            e.printStackTrace();
            // Any failure in connect, login, listing or writing the local file ends here with
            // false.
            return false;
        }
        return true;

    }
}
