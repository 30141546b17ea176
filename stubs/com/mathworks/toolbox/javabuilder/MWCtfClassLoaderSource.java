// Stand-in for the MATLAB Runtime's Java API: a CTF archive read as a class resource beside the given class.
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

public class MWCtfClassLoaderSource extends MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> componentClass)
    {
        fClass = componentClass;
    }

    public InputStream open(String componentName) throws MWException
    {
        InputStream archive = fClass.getResourceAsStream(componentName + ".ctf");
        if (archive == null) {
            throw new MWException("CTF archive not found: " + componentName + ".ctf beside " + fClass.getName());
        }
        return archive;
    }
}
