/*
 * Wraps the JDK's internal FtpClient to download, upload, list and delete files and to send
 * commands on one FTP server. Each operation first probes the server with a plain socket through
 * testFtpServer. It then connects, logs in, sets the transfer type, does its work and closes the
 * connection, so each call runs its own session. All of this goes through the single FtpClient
 * made in a constructor, so every method shares its connection state. Exceptions are caught,
 * printed and reported as false or null rather than thrown to the caller.
 */
package com.newland.bi.util.common;

import com.newland.bi.util.config.ParameterConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

import org.apache.commons.io.IOUtils;

import sun.net.ftp.FtpClient;

public class DKFtpClient {
	private String serverIP;

	/**
	 * The default of 21 is kept only by the three-argument constructor; the no-argument one
	 * overwrites it from configuration.
	 */
	private int port = 21;

	private String pwd;

	private String usrname;

	/**
	 * One client is reused by every operation, and each operation connects it and closes it again.
	 */
	private FtpClient ftpClient;
	/**
	 * Opens and closes a plain TCP socket to serverIP:port within iTimeout milliseconds to see
	 * whether the server answers. A timeout of zero or less skips the probe and reports true. Any
	 * exception, such as an unresolvable host or a refused or timed-out connection, yields false.
	 */
	public boolean testFtpServer(int iTimeout) {
		try {
			if (iTimeout > 0) {
				Socket socket = new Socket();
				InetSocketAddress address = new InetSocketAddress(serverIP, port);
				socket.connect(address, iTimeout);
				socket.close();
			}
			return true;
		} catch (Exception ex) {
			return false;
		}
	}
	public DKFtpClient() {
		// Host, port, user and password come from the FTP_IP, FTP_PORT, FTP_USER and FTP_PWD
		// configuration keys, and StringText.Str2Int turns the port text into an int.
		serverIP = ParameterConfig.getValue("FTP_IP");
		port = StringText.Str2Int(ParameterConfig.getValue("FTP_PORT"));
		usrname = ParameterConfig.getValue("FTP_USER");
		pwd = ParameterConfig.getValue("FTP_PWD");
		ftpClient = FtpClient.create();
	}

	/**
	 * Leaves port at its default of 21.
	 */
	public DKFtpClient(String serverIP, String usrname, String pwd) {
		this.serverIP = serverIP;
		this.pwd = pwd;
		this.usrname = usrname;
		ftpClient = FtpClient.create();
	}

	public DKFtpClient(String serverIP, int port, String usrname, String pwd) {
		this.serverIP = serverIP;
		this.port = port;
		this.pwd = pwd;
		this.usrname = usrname;
		ftpClient = FtpClient.create();

	}

	/**
	 * 在FTP上下载一个文件
    @param remoteFileName
	 *            String，ftp上的文件，路径采用linux格式。例如：/aa/bb/xx.txt *
	 * @param localFileName
	 *            String，下载到本地的文件
     @param mode
	 *            String，传送方式, ascii、bin
     @return 成功返回true，失败返回false
	 */
	public boolean download(String remoteFileName, String localFileName,
			String mode) {
		try {
			// A 3000 ms probe makes an unreachable server return false quickly, before connect
			// is tried.
			if (!testFtpServer(3000))
				return false;
			ftpClient.connect(new InetSocketAddress(serverIP, port));
			ftpClient.login(usrname, pwd.toCharArray());
			// Only the mode "asc", in any case, selects ASCII. Every other value, including "bin",
			// "ascii" or null, selects binary.
			if ("asc".equalsIgnoreCase(mode))
				ftpClient.setAsciiType();
			else
				ftpClient.setBinaryType();
			System.out.println("=============ftp login success=========="+ftpClient.getWorkingDirectory());
			File file = new File(localFileName);
			// The local file is created or truncated before the remote path is walked, so it
			// exists even when a later cd or fetch fails.
			FileOutputStream out = new FileOutputStream(file);
			// Every non-empty segment but the last becomes its own cd, walking down one level at a
			// time. For example, "/aa/bb/xx.txt" splits into "", "aa", "bb" and "xx.txt"; the empty
			// one is skipped, and only "xx.txt" is fetched.
			String[] arrRFN = remoteFileName.split("/");
			int len = arrRFN.length - 1;
			for (int i = 0; i < len; i++) {
				if (arrRFN[i].length() == 0)
					continue;
				ftpClient.changeDirectory(arrRFN[i]);
				System.out.println("====ftp path:"+ftpClient.getWorkingDirectory());
			}
			System.out.println("===file name:"+arrRFN[len]);
			// Only the last path segment is fetched, relative to the directory reached above. A
			// bare name with no "/" makes no cd and is read from the login directory.
			InputStream in = ftpClient.getFileStream(arrRFN[len]);
			System.out.println("=============ftp 获取文件流成功==========");
			// Copies at most 750 bytes per read, writing exactly the k bytes returned, until read
			// returns -1 at end of stream.
			byte[] buffer = new byte[750];
			try {
				while (true) {
					int k = in.read(buffer);
					if (k == -1)
						break;
					out.write(buffer, 0, k);
				}
			} catch (IOException e) {
				e.printStackTrace();
				IOUtils.closeQuietly(in);
				IOUtils.closeQuietly(out);
				throw e;
			}
			// Close failures after a complete copy are only printed, and the method still returns
			// true.
			try {
				in.close();
				out.close();
			} catch (IOException ex1) {
				ex1.printStackTrace();
			}
			ftpClient.close();
			return true;
		} catch (Exception ex) {
			System.out.println("=============ftp 获取文件 false!!!!==========");
			ex.printStackTrace();
			IOUtils.closeQuietly(ftpClient);
			return false;
		}
	}

	/**
	 * 列出ftp上目录下的文件
     @param ftpPath : ftp目录 （在linux上指定绝对路径，例如 "/import/test";
      如果ftp上定义的虚拟根路劲正好指向的是真实的根路径，那么这时候路径采用相对根路径，例如，"/impr212/test";
     @return:文件列表 String[]
	 */

	public String[] list(String ftpPath) {
		// Passes no filter, so the listing uses the pattern "*".
		return list(ftpPath, null);
	}

	/**
	 * 列出ftp上目录下指定类型的文件 @param:ftpPath：ftp目录 （在linux上指定绝对路径，例如
	 * "/import/test"; 如果ftp上定义的虚拟根路劲正好指向的是真实的根路径，那么这时候路径采用相对根路径，例如，"/impr212/test"; @param:filterStr：
	 * 文件类型 枚举值类似：*.dat @return:文件列表 String[]
	 */
	public String[] list(String ftpPath, String filterStr) {
		try {
			if (!testFtpServer(3000))
				return null;
			ftpClient.connect(new InetSocketAddress(serverIP, port));
			ftpClient.login(usrname, pwd.toCharArray());
			// The name listing is read as text, so ASCII mode is set.
			ftpClient.setAsciiType();
			// ftpPath is sent whole in one cd, unlike the single-file download, which walks the
			// path one segment at a time.
			ftpClient.changeDirectory(ftpPath);

			BufferedReader in = null;
			// A filter that is null or only whitespace is replaced with "*". Otherwise it is
			// passed as the listing pattern, for example "*.dat".
			if ((filterStr != null) && (filterStr.trim().length() > 0)) {
				in = new BufferedReader(new InputStreamReader(ftpClient
						.nameList(filterStr)));
			} else {
				in = new BufferedReader(new InputStreamReader(ftpClient
						.nameList("*")));
			}
			String fileMsg = "";
			ArrayList fileList = new ArrayList();
			// Reads one name per line until end of stream. An empty listing yields a zero-length
			// array, while any failure yields null.
			while (fileMsg != null) {
				fileMsg = in.readLine();
				if (fileMsg != null)
					fileList.add(fileMsg);
			}
			try {
				in.close();
			} catch (IOException ex1) {
			}

			ftpClient.close();
			String[] fileNames = new String[fileList.size()];
			fileList.toArray(fileNames);
			return fileNames;
		} catch (Exception ex) {
			ex.printStackTrace();
			IOUtils.closeQuietly(ftpClient);
		}

		return null;

	}

	/**
	 * 在ftp上目录下传输一个FTP命令，命令介绍参照ＦＴＰ相关标准 @ param:cmd: ftp命令 例如“PWD” @return：
	 * 成功返回true
	 * 
	 */
	public boolean executeCmd(String cmd) {
		try {
			if (!testFtpServer(3000))
				return false;
			ftpClient.connect(new InetSocketAddress(serverIP, port));
			ftpClient.login(usrname, pwd.toCharArray());
			ftpClient.setAsciiType();
			boolean bAction = false;
			// The JDK client sends other commands only as SITE commands.
			ftpClient.siteCmd(cmd);
			// Reply codes 200 to 299 count as success, because 250 / 100 is 2 while 500 / 100 is
			// 5.
			int ret = ftpClient.getLastReplyCode().getValue();
			if ((ret / 100) == 2)
				bAction = true;
			else
				bAction = false;
			ftpClient.close();
			return bAction;
		}

		catch (Exception ex) {

			ex.printStackTrace();
			IOUtils.closeQuietly(ftpClient);
		}

		return false;

	}

	/**
	 * 在ftp上目录下删除文件 @param: remoteFileNames：ftp上文件 （例
	 * 如：/aa/bb/xx.txt（路径格式在linux上指定绝对路径，例如："/import/test/xx.txt" @return：
	 * 成功返回true
	 */
	public boolean deleteFiles(String[] remoteFileNames) {
		try {
			if (!testFtpServer(3000))
				return false;
			ftpClient.connect(new InetSocketAddress(serverIP, port));
			ftpClient.login(usrname, pwd.toCharArray());
			ftpClient.setAsciiType();
			boolean bAction = false;
			// Stops at the first file whose reply is not 2xx and returns false, and files deleted
			// before it stay deleted. An empty array never sets bAction, so it returns false.
			for (int i = 0; i < remoteFileNames.length; i++) {
				// Each name is deleted with a DELE command.
				ftpClient.deleteFile(remoteFileNames[i]);
				int ret = ftpClient.getLastReplyCode().getValue();
				if ((ret / 100) == 2)
					bAction = true;
				else {
					bAction = false;
					break;
				}

			}
			ftpClient.close();
			return bAction;
		} catch (Exception ex) {

			ex.printStackTrace();
		}
		return false;

	}

	/**
	 * 在FTP上下载文件 @param remoteFileName String，ftp上的文件 @param localFileName
	 * String，下载到本地的文件  @return 成功返回true，失败返回false
	 */
	public boolean download(String[] remoteFileNames, String[] localFileNames,
			String mode) {
		try {
			if (!testFtpServer(3000))
				return false;
			// A null remote array returns false, but only after the server probe.
			if (remoteFileNames == null)
				return false;
			// With no local names given, each one is what follows the last "/" of the remote path.
			// For example, "/aa/bb/xx.txt" gives "xx.txt", written in the working directory.
			if (localFileNames == null) {
				localFileNames = new String[remoteFileNames.length];
				for (int i = 0; i < localFileNames.length; i++) {
					int index = remoteFileNames[i].lastIndexOf("/");
					localFileNames[i] = remoteFileNames[i].substring(index + 1);
				}
			}
			ftpClient.connect(new InetSocketAddress(serverIP, port));
			ftpClient.login(usrname, pwd.toCharArray());
            if ("asc".equalsIgnoreCase(mode))
                ftpClient.setAsciiType();
            else
                ftpClient.setBinaryType();
			// All files share one session. localFileNames must be at least as long as
			// remoteFileNames, or the index fails and the method returns false.
			for (int i = 0; i < remoteFileNames.length; i++) {
				String localFileName = localFileNames[i];
				String remoteFileName = remoteFileNames[i];
				File file = new File(localFileName);
				FileOutputStream out = new FileOutputStream(file);
				InputStream in;
				try {
					in = ftpClient.getFileStream(remoteFileName);
				} catch (Exception e) {
					// Closes the newly opened local file before rethrowing, so its handle is
					// released.
					IOUtils.closeQuietly(out);
					throw e;
				}

				byte[] buffer = new byte[750];
				try {
					while (true) {
						int k = in.read(buffer);
						if (k == -1)
							break;
						out.write(buffer, 0, k);
					}
				} catch (IOException e) {
					IOUtils.closeQuietly(in);
					IOUtils.closeQuietly(out);
					throw e;
				}
				try {
					in.close();
					out.close();
				} catch (IOException ex1) {
				}
			}
			// Files copied before a failure stay on disk even though the method returns false.
			ftpClient.close();
			return true;
		} catch (Exception ex) {

			ex.printStackTrace();
			IOUtils.closeQuietly(ftpClient);
		}
		return false;

	}

	/**
	 * 在FTP上下载文件 @param remoteFileName String，ftp上的文件 @param mode
	 * String，传送方式 asc、bin @return 成功返回，文件内容，失败返回null
	 */
	public byte[] download(String remoteFileName, String mode) {
		try {
			if (!testFtpServer(3000))
				return null;
			ftpClient.connect(new InetSocketAddress(serverIP, port));
			ftpClient.login(usrname, pwd.toCharArray());
			if ("asc".equalsIgnoreCase(mode))
				ftpClient.setAsciiType();
			else
				ftpClient.setBinaryType();
			InputStream in = ftpClient.getFileStream(remoteFileName);
			byte[] buffer;
			try {
				// IOUtils.toByteArray reads the whole remote file into memory.
				buffer = IOUtils.toByteArray(in);
			} catch (IOException e) {
				IOUtils.closeQuietly(in);
				throw e;
			}
			try {
				in.close();
			} catch (IOException ex1) {
			}
			ftpClient.close();
			return buffer;
		} catch (Exception ex) {
			ex.printStackTrace();
			IOUtils.closeQuietly(ftpClient);
			return null;
		}

	}

	/**
	 * 在FTP文件，文件在本地最在内存上，后写到ftp上 @param where String，向ftp上的那个目录写 @param
	 * remoteFileName String，ftp上的文件名 @param uploadData byte[]，要写的文内容 @param
	 * mode String，模式ascii、二进制：bin @return 成功返回true，失败返回false
	 */
	public boolean upload(String where, String remoteFileName,
			byte[] uploadData, String mode) {
		try {
			if (!testFtpServer(3000))
				return false;
			ftpClient.connect(new InetSocketAddress(serverIP, port));
			ftpClient.login(usrname, pwd.toCharArray());
			// The remote file is created inside this directory, and the cd happens before the type
			// is chosen.
			ftpClient.changeDirectory(where);
			if ("asc".equalsIgnoreCase(mode))
				ftpClient.setAsciiType();
			else
				ftpClient.setBinaryType();

			// The whole array is written in a single call under remoteFileName.
			OutputStream out = ftpClient.putFileStream(remoteFileName);
			try {
				out.write(uploadData);
				out.close();
			} catch (IOException ex) {
				IOUtils.closeQuietly(out);
				throw ex;
			}

			ftpClient.close();
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			IOUtils.closeQuietly(ftpClient);
			return false;
		}
	}

	/**
	 * 在FTP文件，文件在本地最在磁盘上，后写到ftp上 @param where String，向ftp上的那个目录写 @param
	 * fileName String，本地字节流的内容 @param mode String，模式ascii、二进制：bin
	 * @return 成功返回true，失败返回false
	 */
	public boolean upload(String where, String fileName, String mode) {
		try {
			if (!testFtpServer(3000))
				return false;
			ftpClient.connect(new InetSocketAddress(serverIP, port));
			ftpClient.login(usrname, pwd.toCharArray());
			ftpClient.changeDirectory(where);
			if ("asc".equalsIgnoreCase(mode))
				ftpClient.setAsciiType();
			else
				ftpClient.setBinaryType();
			// Backslashes become forward slashes so the path can be cut at the last "/":
			// "C:\\data\\a.txt" gives the remote name "a.txt".
			fileName = MyCommon.replace(fileName, "\\", "/");
			File file = new File(fileName);
			// The local file is opened before the remote stream, so a missing local file fails
			// before anything is stored.
			FileInputStream in = new FileInputStream(file);

			int index = fileName.lastIndexOf("/");
			String remoteFileName = fileName.substring(index + 1);

			OutputStream out;
			try {
				out = ftpClient.putFileStream(remoteFileName);
			} catch (Exception e) {
				IOUtils.closeQuietly(in);
				throw e;
			}

			byte[] buffer = new byte[750];
			try {
				while (true) {
					int k = in.read(buffer);
					if (k == -1)
						break;
					out.write(buffer, 0, k);
				}
			} catch (IOException e) {
				IOUtils.closeQuietly(in);
				IOUtils.closeQuietly(out);
				throw e;
			}

			try {
				in.close();
				out.close();
			} catch (IOException ex1) {
			}
			ftpClient.close();
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			IOUtils.closeQuietly(ftpClient);
			return false;
		}
	}

	/**
	 * 在FTP文件，文件在本地最在磁盘上，后写到ftp上 @param where String，向ftp上的那个目录写 @param
	 * fileName String，本地字节流的内容 @return 成功返回true，失败返回false
	 */
	public boolean upload(String where, String fileName) {
		// Uploads in binary mode.
		return upload(where, fileName, "bin");
	}

	/**
	 * 在FTP文件，文件在本地最在内存上，后写到ftp上,采用二进制文件 @param where String，向ftp上的那个目录写 @param
	 * remoteFileName String，ftp上的文件名 @param uploadData byte[]，要写的文内容 @return
	 * 成功返回true，失败返回false
	 */
	public boolean upload(String where, String remoteFileName, byte[] uploadData) {
		// Uploads in binary mode.
		return upload(where, remoteFileName, uploadData, "bin");
	}

	/**
	 * Prints the last two characters of monthData, which is "03" for "200703".
	 */
	public static void main(String[] args) {
		String monthData = "200703";
		monthData.substring(0, 4);
		String month = monthData.substring(monthData.length() - 2, monthData.length());
		System.out.print(month);
	}
}
