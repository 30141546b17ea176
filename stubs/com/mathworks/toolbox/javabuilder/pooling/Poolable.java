// Stand-in for the MATLAB Runtime's Java API: a remote object that the runtime's remoting can pool.
package com.mathworks.toolbox.javabuilder.pooling;

public interface Poolable extends java.rmi.Remote
{
}
