// Stand-in for the MATLAB Runtime's Java API: a place that holds a component's CTF archive, a zip of its .m files.
package com.mathworks.toolbox.javabuilder;

import java.io.InputStream;

public abstract class MWCtfSource
{
    // Opens the archive <componentName>.ctf, or fails naming it.
    public abstract InputStream open(String componentName) throws MWException;
}
