/*
 * Exercises the DrawPicture component end to end: each test builds instances, calls drawplot or
 * main so they write plots into a per-test temporary folder, and checks that the written files
 * start with the PNG signature. Instances are disposed in finally blocks, so they are released
 * even when an assertion fails. The failures are expected as MWException: a fifth input, a folder
 * without the archive, calls after dispose, and, printed by main instead of thrown, a size
 * mismatch.
 */
package drawplot2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DrawPictureTest
{
    /**
     * X and Y both have three elements; the main test passes a two-element Y to provoke a failure.
     */
    private static final double[] X = {1, 2, 3};
    private static final double[] Y = {1, 4, 9};

    /**
     * JUnit makes a fresh folder before each test and deletes it afterwards, so file names may
     * repeat across tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String picture(String name)
    {
        return new File(folder.getRoot(), name).getPath();
    }

    /**
     * Only the first eight bytes are compared.
     */
    private static void assertPng(String file) throws Exception
    {
        byte[] signature = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
        // Arrays.copyOf pads a shorter file with zeros, so an empty or truncated file fails the
        // comparison instead of throwing.
        assertArrayEquals(signature, Arrays.copyOf(Files.readAllBytes(new File(file).toPath()), 8));
    }

    @Test
    public void drawsInEachCallFormAndRefusesFiveInputs() throws Exception
    {
        DrawPicture drawPicture = new DrawPicture();
        try {
            drawPicture.drawplot(X, Y, "Squares", picture("rhs.png"));
            // The Object[] and List forms take the outputs first, left empty here, then the four
            // inputs.
            drawPicture.drawplot(new Object[0], new Object[] {X, Y, "Squares", picture("arrays.png")});
            drawPicture.drawplot(new ArrayList<Object>(), Arrays.asList(X, Y, "Squares", picture("lists.png")));
            assertPng(picture("rhs.png"));
            assertPng(picture("arrays.png"));
            assertPng(picture("lists.png"));
            // The same four inputs plus a fifth are expected to be refused with MWException.
            assertThrows(MWException.class, () -> drawPicture.drawplot(X, Y, "Squares", picture("five.png"), 5));
        } finally {
            drawPicture.dispose();
        }
    }

    @Test
    public void startsFromAFolderOrFromOptionsWithoutASource() throws Exception
    {
        File ctfFolder = folder.newFolder("ctf");
        // Copies the archive bundled beside Drawplot2MCRFactory into a plain folder so the folder
        // constructor has one to find; the empty folder below has none and is expected to fail.
        Files.copy(Drawplot2MCRFactory.class.getResourceAsStream("drawplot2.ctf"), new File(ctfFolder, "drawplot2.ctf").toPath());
        // With no source given, the test expects DrawPicture to find its archive itself without
        // storing a source back into options, as the assertNull below checks.
        MWComponentOptions options = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE, null);
        DrawPicture fromFolder = new DrawPicture(ctfFolder.getPath());
        DrawPicture fromOptions = new DrawPicture(options);
        try {
            fromFolder.drawplot(X, Y, "Folder", picture("folder.png"));
            fromOptions.drawplot(X, Y, "Options", picture("options.png"));
            assertPng(picture("folder.png"));
            assertPng(picture("options.png"));
            assertNull(options.getCtfSource());
        } finally {
            fromFolder.dispose();
            fromOptions.dispose();
        }
        String emptyFolder = folder.newFolder("empty").getPath();
        assertThrows(MWException.class, () -> new DrawPicture(emptyFolder));
    }

    @Test
    public void mainDrawsFromTextAndPrintsFailures() throws Exception
    {
        DrawPicture.main(new String[] {"[1 2 3]", "[1 4 9]", "Squares", picture("main.png")});
        assertPng(picture("main.png"));
        // System.err is swapped for a buffer to capture what main prints, and restored in finally
        // so later output is not lost.
        PrintStream console = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            DrawPicture.main(new String[] {"[1 2 3]", "[1 4]", "Mismatch", picture("mismatch.png")});
        } finally {
            System.setErr(console);
        }
        // main is expected to print the failure instead of throwing; the captured text is also the
        // assertion message, so a failure shows what was printed.
        assertTrue(printed.toString(), printed.toString().contains("MWException: error: "));
    }

    @Test
    public void disposedInstancesRefuseCalls() throws Exception
    {
        DrawPicture one = new DrawPicture();
        one.dispose();
        assertThrows(MWException.class, () -> one.drawplot(X, Y, "One", picture("one.png")));
        DrawPicture two = new DrawPicture();
        DrawPicture three = new DrawPicture();
        // Every instance still alive is expected to be disposed, so two and three both refuse
        // calls, as one does after its own dispose.
        DrawPicture.disposeAllInstances();
        assertThrows(MWException.class, () -> two.drawplot(X, Y, "Two", picture("two.png")));
        assertThrows(MWException.class, () -> three.drawplot(X, Y, "Three", picture("three.png")));
    }
}
