package drawplot2;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Provides the standalone {@link MWMCR} instance for use with DrawPicture.
 * This class may not be constructed directly; instances are obtained instead
 * by calling {@link #newInstance(MWComponentOptions componentOptions)}
 */
public class Drawplot2MCRFactory
{

    /** Component's uuid */
    private static final String sComponentId = "drawplot2_7ED230994CEDC28CA9A2C26868B7BF5D";

    /** Component name */
    private static final String sComponentName = "drawplot2";

    /** Component's default options */
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(Drawplot2MCRFactory.class)
        );

    
    // Private Constructor to prevent instantiation.
    private Drawplot2MCRFactory() {}
    

    /**
     * Returns a new instance of class {@link MWMCR} 
     * that is based on the specified options, and is used with the {@link DrawPicture} class. 
     *
     * @param     componentOptions  MWComponentOptions instance that determines the component options for the resulting MWMCR instance
     * @return    MWMCR provides access to the MATLAB Compiler Runtime 
     * @exception MWException if an error occurs
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // Fall back to the default CTF source when none is given.
        if (null == componentOptions.getCtfSource()) {
            // A new options object is built from the caller's, so the setter below changes that
            // object and not the caller's argument.
            componentOptions = new MWComponentOptions(componentOptions);
            // Only a missing CTF source is filled in, taken from the defaults; options that
            // already have a source are passed on as they are.
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        // The component name and id identify this compiled component to the runtime.
        return MWMCR.newInstance(
            componentOptions, Drawplot2MCRFactory.class, sComponentName, sComponentId,
            new int[]{9,3,0}
        );
    }

    /**
     * Returns a new instance of class {@link MWMCR} 
     * that is based on the default options, and is used with the {@link DrawPicture}  class. 
     *
     * @return  MWMCR  provides access to the MATLAB Compiler Runtime 
     * @exception MWException if an error occurs
     */
    public static MWMCR newInstance() throws MWException
    {
        // The defaults extract the CTF to the cache and read it through this class's class loader.
        return newInstance(sDefaultComponentOptions);
    }
}
