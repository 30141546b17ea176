package drawplot2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The DrawPicture class wraps the compiled MATLAB function <code>drawplot</code>
 * so that it can be called from Java applications.
 *
 * <p>
 * Use of this class requires the MATLAB Compiler Runtime (MCR) to be available,
 * as every instance runs the compiled function through an MCR instance.
*/
public class DrawPicture extends com.mathworks.toolbox.javabuilder.internal.MWComponentInstance<DrawPicture>
{

    /**
     * Keep track of all the existing classes that are created so that
     * they can be properly cleaned up when {@link #disposeAllInstances()} is called.
     */
    private static final Set<com.mathworks.toolbox.javabuilder.Disposable> sInstances =
        new HashSet<com.mathworks.toolbox.javabuilder.Disposable>();

    /**
     * The static field {@link #sDrawplotSignature} represents the
     * function signature metadata for the MATLAB <code>drawplot</code> function.
     */
    private static final com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature sDrawplotSignature =
        new com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature(/* max outputs = */ 0,
                                                                 /* has varargout = */ false,
                                                                 /* function name = */ "drawplot",
                                                                 /* max inputs = */ 4,
                                                                 /* has varargin = */ false);

    /**
     * Internal constructor to set the proxy interface.
     *
     * @param proxy the internal proxy interface
     * @throws com.mathworks.toolbox.javabuilder.MWException whenever an error occurs
     */
    private DrawPicture(com.mathworks.toolbox.javabuilder.internal.MWMCR proxy)
        throws com.mathworks.toolbox.javabuilder.MWException
    {
        // super(proxy) runs first, so only an instance whose runtime proxy was accepted reaches
        // the registration below; a failing constructor leaves sInstances unchanged.
        super(proxy);
        // sInstances is a plain HashSet, so every access locks DrawPicture.class, the same monitor
        // that dispose() and disposeAllInstances() use.
        synchronized (DrawPicture.class) {
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the <code>DrawPicture</code> class.
     *
     * @throws com.mathworks.toolbox.javabuilder.MWException whenever an error occurs
     */
    public DrawPicture()
        throws com.mathworks.toolbox.javabuilder.MWException
    {
        // Each instance gets its own MCR instance, built from the factory's default options.
        this(Drawplot2MCRFactory.newInstance());
    }

    // Uses the given path both as the CTF source directory and as the extraction location.
    private static com.mathworks.toolbox.javabuilder.MWComponentOptions getPathToComponentOptions(String path)
    {
        return new com.mathworks.toolbox.javabuilder.MWComponentOptions(new com.mathworks.toolbox.javabuilder.MWCtfExtractLocation(path),
                                                              new com.mathworks.toolbox.javabuilder.MWCtfDirectorySource(path));
    }

    /**
     * Constructs a new instance of the <code>DrawPicture</code> class. The CTF archive
     * is read from the given path, which is also used as the extraction location.
     *
     * @param ctfPath path to the CTF archive
     * @throws com.mathworks.toolbox.javabuilder.MWException whenever an error occurs
     */
    public DrawPicture(String ctfPath)
        throws com.mathworks.toolbox.javabuilder.MWException
    {
        // The single ctfPath serves as both the CTF source directory and the extraction location.
        this(Drawplot2MCRFactory.newInstance(getPathToComponentOptions(ctfPath)));
    }

    /**
     * Constructs a new instance of the <code>DrawPicture</code> class
     * with component options.
     *
     * @param compOptions MWComponentOptions used to configure the MATLAB Runtime
     * @throws com.mathworks.toolbox.javabuilder.MWException whenever an error occurs
     */
    public DrawPicture(com.mathworks.toolbox.javabuilder.MWComponentOptions compOptions)
        throws com.mathworks.toolbox.javabuilder.MWException
    {
        this(Drawplot2MCRFactory.newInstance(compOptions));
    }

    /**
     * Frees native resources associated with this object.
     *
     */
    public void dispose() 
    {
        // The finally block removes this instance from the registry even when the native dispose
        // throws, so disposeAllInstances() will not visit it again.
        try {
            super.dispose();
        } finally {
            synchronized (DrawPicture.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Executes a main function declared in the MATLAB file if it exists.
     */
    public static void main(String[] args)
    {
        try {
            com.mathworks.toolbox.javabuilder.internal.MWMCR mcr = Drawplot2MCRFactory.newInstance();
            // Any failure here, including one from creating the MCR, is only printed and never
            // rethrown to the caller.
            mcr.runMain( sDrawplotSignature, args);
            mcr.dispose();
            
        } catch (Throwable t) {
             t.printStackTrace();
        } 
    }

    /**
     * Frees native resources associated with all existing instances.
     *
     */
    public static void disposeAllInstances() 
    {
        // Each dispose() call takes this same lock again, which is allowed because Java monitors
        // are reentrant.
        synchronized (DrawPicture.class) {
            // Iterate over a copy, since dispose() removes the instance from sInstances.
            for (com.mathworks.toolbox.javabuilder.Disposable instance : new ArrayList<com.mathworks.toolbox.javabuilder.Disposable>(sInstances)) {
                instance.dispose();
            }
            // Any entry still present after the loop is dropped here, leaving the registry empty.
            sInstances.clear();
        }
    }

    /**
     * Provides the interface for calling the <code>drawplot</code> MATLAB function
     * where the arguments are passed as lists.
     *
     * @param lhs 		List that receives the output arguments.
     * @param rhs 		List that contains the input arguments.
     * @exception com.mathworks.toolbox.javabuilder.MWException	An error has occurred during the function call.
     */
    public void drawplot(List   lhs, List   rhs) throws com.mathworks.toolbox.javabuilder.MWException {
        // Both lists go to the runtime as given; the signature allows at most 4 inputs and no
        // outputs.
        this.fMCR.invoke(lhs, rhs, sDrawplotSignature);
    }

    /**
     * Provides the interface for calling the <code>drawplot</code> MATLAB function
     * where the arguments are passed as arrays of <code>Object</code> variables.
     *
     * @param lhs 		Array of {@link Object} objects that contains the output arguments.
     * @param rhs 		Array of {@link Object} objects that contains the input arguments.
     * @exception com.mathworks.toolbox.javabuilder.MWException	An error has occurred during the function call.
     */
    public void drawplot(Object[] lhs, Object[] rhs) throws com.mathworks.toolbox.javabuilder.MWException {
        // Arrays.asList is backed by the given arrays, so whatever the runtime writes into the lhs
        // list lands in the caller's lhs array.
        this.fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sDrawplotSignature);
    }

    /**
     * Provides the interface for calling the <code>drawplot</code> MATLAB function
     * where the input arguments are passed as <code>Object</code> variables.
     *
     * @param rhs 		Array of {@link Object} objects that contains the input arguments.
     * @return The output arguments, an array of length 0
     * @exception com.mathworks.toolbox.javabuilder.MWException	An error has occurred during the function call.
     */
    public Object[] drawplot(Object...  rhs) throws com.mathworks.toolbox.javabuilder.MWException {
        // The array has zero length because the signature declares no outputs, so the returned
        // array is always empty.
        Object[]    lhs = new Object[0];

        this.fMCR.invoke(Arrays.asList(lhs),
                              com.mathworks.toolbox.javabuilder.internal.MWMCR.getRhsCompat(rhs, sDrawplotSignature),
                              sDrawplotSignature);
        return lhs;
    }

}
