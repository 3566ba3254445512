/*
 * Tests three FTP clients against the server started by Hosts.ftp, whose root directory is kept as
 * home. Results are checked straight on disk, or the disk is prepared and then read through a
 * client. Each failure shown here is reported as a false return rather than an exception.
 */
package com.newland.bi.util.ftp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.newland.bi.test.Hosts;
import com.newland.bi.util.common.ApaFtpClient;
import com.newland.bi.util.common.DKFtpClient;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * FTP 传输: FTPUtil(ftp 配置节)、ApaFtpClient 与 DKFtpClient(FTP_* 参数), 服务器见 Hosts.ftp
 */
public class FTPUtilTest {

    /**
     * Shared by all tests and set once. Files from one test stay visible to the others.
     */
    private static File home;

    @BeforeClass
    public static void start() throws Exception {
        home = Hosts.ftp();
    }

    private static String read(File file) throws Exception {
        return FileUtils.readFileToString(file, StandardCharsets.UTF_8);
    }

    @Test
    public void ftpUtilUploadsListsDownloadsRenamesAndMakesDirectories() throws Exception {
        FTPUtil ftp = new FTPUtil();
        assertTrue(ftp.uploadFile(new ByteArrayInputStream("stream".getBytes()), "stream.txt"));
        assertEquals("stream", read(new File(home, "stream.txt")));

        File local = Files.createTempFile("local", ".xml").toFile();
        FileUtils.writeStringToFile(local, "<?xml version=\"1.0\" encoding=\"GBK\"?><a><b>福州</b></a>", "GBK");
        // The nested remote path needs its missing directories made on the way; fileList then
        // returns bare names only.
        assertTrue(ftp.uploadFile(local.getAbsolutePath(), "up/load/a.xml"));
        assertArrayEquals(new String[] { "a.xml" }, ftp.fileList("/up/load"));
        // The file is written as GBK and declares GBK, so the parsed element text must read back
        // as the original characters.
        assertEquals("福州", ftp.downloadToXmlDoc("/up/load/a.xml").getRootElement().elementText("b"));
        // Uploading into a missing directory returns false and leaves no stray file in the root.
        assertFalse(ftp.uploadFile(new ByteArrayInputStream("lost".getBytes()), "no-such-dir", "lost.txt"));
        assertFalse(new File(home, "lost.txt").exists());
        // The target "up" is now an existing directory, so the upload is refused.
        assertFalse(ftp.uploadFile(new ByteArrayInputStream("lost".getBytes()), "up"));

        assertTrue(ftp.createFolder("/made/here"));
        assertTrue(new File(home, "made/here").isDirectory());
        // Renaming the parent carries the subfolder along; a missing source returns false.
        assertTrue(ftp.moveFolder("/made", "/moved"));
        assertTrue(new File(home, "moved/here").isDirectory());
        assertFalse(ftp.moveFolder("/no-such-dir", "/other"));

        // The string constructor picks a named configuration section instead of the default one.
        assertTrue(new FTPUtil("bi_ftp").uploadFile(new ByteArrayInputStream("named".getBytes()), "named.txt"));
        assertEquals("named", read(new File(home, "named.txt")));
    }

    @Test
    public void apacheClientDownloads() throws Exception {
        FileUtils.writeStringToFile(new File(home, "apa.txt"), "apache", StandardCharsets.UTF_8);
        File local = Files.createTempFile("apa", ".txt").toFile();
        assertTrue(new ApaFtpClient().download("apa.txt", local.getAbsolutePath()));
        assertEquals("apache", read(local));
        assertFalse(new ApaFtpClient().download("no-such.txt", local.getAbsolutePath()));
    }

    @Test
    public void jdkClientUploadsDownloadsListsAndDeletes() throws Exception {
        // The remote directory must exist before upload, since upload is given the directory and
        // file name separately.
        new File(home, "dk").mkdirs();
        DKFtpClient dk = new DKFtpClient();
        assertTrue(dk.upload("dk", "bytes.bin", new byte[] { 1, 2, 3 }));
        assertArrayEquals(new byte[] { 1, 2, 3 }, FileUtils.readFileToByteArray(new File(home, "dk/bytes.bin")));
        // The byte-array download returns the content; "bin" selects the binary transfer type.
        assertArrayEquals(new byte[] { 1, 2, 3 }, dk.download("dk/bytes.bin", "bin"));
        File local = Files.createTempFile("dk", ".bin").toFile();
        assertTrue(dk.download("dk/bytes.bin", local.getAbsolutePath(), "bin"));
        assertArrayEquals(new byte[] { 1, 2, 3 }, FileUtils.readFileToByteArray(local));
        // A path with a leading slash resolves to the same file.
        assertTrue(dk.download("/dk/bytes.bin", local.getAbsolutePath(), "bin"));
        assertTrue(Arrays.asList(dk.list("dk")).contains("bytes.bin"));
        File named = new File("bytes.bin");
        // With a null local directory the file lands under its bare name in the working directory,
        // so it is deleted after the check.
        assertTrue(dk.download(new String[] { "dk/bytes.bin" }, null, "bin"));
        assertArrayEquals(new byte[] { 1, 2, 3 }, FileUtils.readFileToByteArray(named));
        named.delete();
        assertTrue(dk.deleteFiles(new String[] { "dk/bytes.bin" }));
        assertFalse(new File(home, "dk/bytes.bin").exists());
        // Deleting a file that is already gone returns false.
        assertFalse(dk.deleteFiles(new String[] { "dk/bytes.bin" }));
        // Host, port, user and password can be passed directly; a wrong password makes the upload
        // return false.
        assertFalse(new DKFtpClient("localhost", 2121, "bi", "wrong").upload("dk", "x.bin", new byte[] { 1 }));
    }
}
