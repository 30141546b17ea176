// Stand-in for the MATLAB Runtime's Java API: a CTF archive read from a folder.
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class MWCtfDirectorySource extends MWCtfSource
{
    private final String fFolder;

    public MWCtfDirectorySource(String folder)
    {
        fFolder = folder;
    }

    public InputStream open(String componentName) throws MWException
    {
        File archive = new File(fFolder, componentName + ".ctf");
        try {
            return new FileInputStream(archive);
        } catch (FileNotFoundException e) {
            throw new MWException("CTF archive not found: " + archive);
        }
    }
}
