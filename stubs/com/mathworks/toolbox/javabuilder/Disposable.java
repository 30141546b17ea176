// Stand-in for the MATLAB Runtime's Java API: an object whose runtime resources can be freed.
package com.mathworks.toolbox.javabuilder;

public interface Disposable
{
    void dispose();
}
