package Dp4;

public class DocFiles extends Files {

	public DocFiles(String s ) {
		super(s);
	}

	/**
	 * @param name String
	 * @return Source
	 */
	public static Source IFile(String name) {
		// Opens the file through Files and wraps it as a token source.
		return StrmToken.StrmSrc(new Files(name));
	}

	/**
	 * @param s String
   * @return OutStream
	 */
	public static OutStream New(String s) {
         // The name "con" writes to standard output, as handled in FileTrg.
         return new FileTrg(s);
	}


}
