// Stand-in for the MATLAB Runtime's Java API: a runtime instance that runs the component's MATLAB code in GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MWMCR
{
    private final File fFolder;
    private volatile boolean fDisposed;

    private MWMCR(File folder)
    {
        fFolder = folder;
    }

    // Extracts the component's archive into a folder of its own under the extract location.
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass, String componentName,
                                    String componentId, int[] version) throws MWException
    {
        try (InputStream archive = options.getCtfSource().open(componentName);
             ZipInputStream zip = new ZipInputStream(archive)) {
            Path location = Files.createDirectories(new File(options.getExtractLocation().getPath()).toPath());
            File folder = Files.createTempDirectory(location, componentId).toFile();
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                Files.copy(zip, new File(folder, entry.getName()).toPath());
            }
            return new MWMCR(folder);
        } catch (IOException e) {
            throw new MWException("Cannot extract the CTF archive of " + componentName + ": " + e);
        }
    }

    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return rhs == null ? Collections.emptyList() : Arrays.asList(rhs);
    }

    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        invoke(Collections.emptyList(), Arrays.asList((Object[]) args), signature);
    }

    /**
     * The outputs in lhs are only counted against the signature and never filled, unlike the
     * MATLAB Runtime, which returns the function's results in lhs.
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        if (fDisposed) {
            throw new MWException("The runtime instance has been disposed");
        }
        if (rhs.size() > signature.maxInputs && !signature.hasVarargin) {
            throw new MWException("Too many input arguments for " + signature.name);
        }
        if (lhs.size() > signature.maxOutputs && !signature.hasVarargout) {
            throw new MWException("Too many output arguments for " + signature.name);
        }
        StringBuilder code = new StringBuilder("warning('off', 'Octave:gnuplot-graphics'); addpath(")
            .append(toOctave(fFolder.getPath())).append("); ").append(signature.name).append('(');
        for (int i = 0; i < rhs.size(); i++) {
            code.append(i == 0 ? "" : ", ").append(toOctave(rhs.get(i)));
        }
        run(code.append(");").toString());
    }

    // Octave's output goes to the console; a failed call's error output becomes the exception's message.
    private static void run(String code) throws MWException
    {
        try {
            File errors = File.createTempFile("octave", ".err");
            try {
                Process octave = new ProcessBuilder("octave-cli", "--quiet", "--norc", "--no-window-system", "--eval", code)
                    .redirectOutput(ProcessBuilder.Redirect.INHERIT).redirectError(errors).start();
                int status = octave.waitFor();
                String text = new String(Files.readAllBytes(errors.toPath()));
                if (status != 0) {
                    throw new MWException(text.trim());
                }
                System.err.print(text);
            } finally {
                errors.delete();
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run GNU Octave: " + e);
        }
    }

    // Writes a Java value as an Octave expression: arrays as row vectors, arrays of arrays as matrices.
    private static String toOctave(Object value) throws MWException
    {
        if (value == null) {
            return "[]";
        }
        if (value instanceof String || value instanceof Character) {
            return "'" + value.toString().replace("'", "''") + "'";
        }
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString().replace("Infinity", "Inf");
        }
        if (value.getClass().isArray()) {
            String separator = value.getClass().getComponentType().isArray() ? "; " : ", ";
            StringBuilder text = new StringBuilder("[");
            for (int i = 0; i < Array.getLength(value); i++) {
                text.append(i == 0 ? "" : separator).append(toOctave(Array.get(value, i)));
            }
            return text.append(']').toString();
        }
        throw new MWException("Unsupported input type: " + value.getClass().getName());
    }

    public void dispose()
    {
        fDisposed = true;
        File[] files = fFolder.listFiles();
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
        fFolder.delete();
    }
}
