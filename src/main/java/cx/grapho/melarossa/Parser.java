/*
 * A SAX handler that reads a server XML response in one of two modes chosen with setForDownload.
 * Call setContext, and the mode setters, before parsing, because startElement saves values through
 * Utils with that context. In download mode it keeps the text of a diet or list element as the
 * HTML result and saves the diet's date and kcal. In the other mode it keeps the message text and
 * the response code, and can save the subscription and maintenance flags. The results are read
 * through the getters once parsing ends.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class Parser extends DefaultHandler {
    
	static final String TAG = "DEBUG";

	/**
	 * Collect text only while this is true; it is switched on for wanted elements and switched off
	 * at every start and end tag.
	 */
	boolean flag=false;
	StringBuilder temp = new StringBuilder();
	
	
	String streamTitle ="";
	
	String message = null;
	String code = null;
	
    Utils utils = new Utils();
    
    String htmlstring = "";
    
    Context contx;
    
    boolean download = false;
    boolean checkabbonamento = false;
    
    public void setForDownload(boolean down) {
    	download = down;
    }
    
    public void setcheckabbonamento(boolean down) {
    	checkabbonamento = down;
    }
    
    public void setContext(Context context) {
    	contx = context;
    }	
    
    @Override
    public void startDocument() throws SAXException {
    }
            
    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes attributes) throws SAXException {
        // A new child tag stops collection, so only the text before the next tag is kept.
        flag=false;
        // localName is empty when namespace processing is off, so the qualified name is used
        // instead.
        if (localName.length() == 0) localName = qName;
        
		Log.v(TAG, String.format("Start element: '%s'", localName));

		if(download) {
			
			if (localName.equalsIgnoreCase("diet")) {
				
				flag=true;

				// If the date attribute is missing or not in yyyyMMdd form, the exception is
				// printed and the Calendar keeps the current time, so the saved timestamp is now.
				Calendar data = Calendar.getInstance();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				
				
			    try {
			       // parsing the string
			       data.setTime(sdf.parse(attributes.getValue("date")));
				} catch(Exception e) {
				       System.out.println(e.toString());
				}	  
				
			    utils.save("ULTIMAGENERAZIONEDIETA", String.valueOf(data.getTimeInMillis()), contx);
			    utils.save("CALORIE", attributes.getValue("kcal"), contx);
				
			} else if (localName.equalsIgnoreCase("list")) {
	            flag= true;
			} else if (localName.equalsIgnoreCase("response")) {
		        	code = attributes.getValue("code");
			}
			
        } else {
	        if (localName.equalsIgnoreCase("message")) {
	            flag= true;
	        } else if (localName.equalsIgnoreCase("response")) {
	        	
	        	code = attributes.getValue("code");
	        	
	        	// The subscription flag is saved only when this check was enabled and the
	        	// attribute is present.
	        	if(checkabbonamento) {
	        		if(attributes.getValue("abbonamento") != null) {
	        			utils.save("ABBONATO", attributes.getValue("abbonamento"), contx);
	        		}
	        	}

	        	
	        	// The flag is saved only when the attribute exists and the code is non-negative,
	        	// so code "0" saves it and "-1" does not.
	        	if(attributes.getValue("mantenimento") != null) { 
	        		if(Integer.valueOf(code) >= 0 ) { 
	        			utils.save("MANTENIMENTO", "mantenimento", contx);
	        		}
	        	}


	        }
        }
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		
        String strCharacters = new String(ch, start, length);

        if(flag) {
        	// The parser may deliver one text node in several chunks, so each chunk is appended.
        	temp.append(strCharacters);        
        }
	}

	@Override
	public void endElement(String uri, String localName, String qName)
            throws SAXException {
        if (localName.length() == 0) localName = qName;

        Log.v(TAG, String.format("End element: '%s'", localName));
        Log.v(TAG, String.format("length: '%s'", temp.length()));

        if(download) {
        	if (localName.equalsIgnoreCase("diet")) {
	        	htmlstring = temp.toString();
	        } else if (localName.equalsIgnoreCase("list")) {
	        	htmlstring = temp.toString();
	        }
        } else {

	        if (localName.equalsIgnoreCase("message")) {
	        	message = temp.toString();
	        } 
        }
        
        // A fresh buffer after every end tag keeps one element's text from running into the next.
        temp=new StringBuilder();
        flag=false;
       
    }       

    @Override
	public void endDocument() throws SAXException {
    }
    
	/**
	 * Stays null until a response element has been seen.
	 */
	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getHTML() {
		return htmlstring;
	}    
	
      
}
