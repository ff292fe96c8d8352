package qualevo.bin.org.jbls.mrchasez;

public class Util
{
	/**
	 * Chat colours as the section sign and the colour's code.
	 */
	public enum FixedColor
	{
		DarkGreen('2'), DarkRed('4'), Green('a'), Red('c'), White('f');
		
		private final char mCode;
		
		FixedColor(char code)
		{
			mCode = code;
		}
		
		public String toString()
		{
			return "\u00a7" + mCode;
		}
	}
}
