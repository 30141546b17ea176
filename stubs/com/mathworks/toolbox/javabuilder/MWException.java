// Stand-in for the MATLAB Runtime's Java API: the error of a failed runtime call.
package com.mathworks.toolbox.javabuilder;

public class MWException extends Exception
{
    public MWException(String message)
    {
        super(message);
    }
}
