package drawplot2;

/**
 * Interface DrawPictureRemote represents a remote instance of the compiled component.
 */ 
public interface DrawPictureRemote extends com.mathworks.toolbox.javabuilder.pooling.Poolable
{

    /**
     * Provides the interface for calling the <code>drawplot</code> MATLAB function
     * where the input arguments are passed as <code>Object</code> variables.
     *
     * @param rhs 		Array of {@link Object} objects that contains the input arguments.
     * @return The output arguments, an array of length 0
     * @exception java.rmi.RemoteException	A remote exception occurred.
     */
    public Object[]    drawplot(Object...  rhs)
        throws java.rmi.RemoteException;

    
    /** 
     * Frees native resources associated with the remote object 
     *
     * @exception java.rmi.RemoteException Remote error has occurred.
     */
    public void dispose() throws java.rmi.RemoteException;

}
