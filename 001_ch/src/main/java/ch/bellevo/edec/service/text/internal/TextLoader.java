/*
 * Parses the language.xml resource with SAX into the id-to-Text map that the caller passes in.
 * Each Row element starts a new Text. Each field element inside a Row (ID, DE, FR, IT, EN) sets
 * currentState and a fresh buffer, characters() collects its content, and endElement hands the
 * buffered string to that state's handle. The ID handler registers the current Text under its
 * parsed id. The same object goes on receiving the remaining fields, so the order of fields within
 * a Row does not matter.
 */
package ch.bellevo.edec.service.text.internal;

import ch.bellevo.edec.service.text.data.ResourceLocator;
import ch.bellevo.edec.util.Check;

import java.io.InputStream;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class TextLoader extends DefaultHandler {
	
	private final Map<Integer, Text> texts;
	private Text currentText;
	private State currentState;
	private StringBuilder currentChars;
	
	public TextLoader(Map<Integer, Text> resourceHolders) {
		this.texts = resourceHolders;
	}
	
	/**
	 * Each constant's name must match an element name exactly, because startElement looks it up
	 * with valueOf. For example, <DE>Hallo</DE> calls setDe("Hallo") on the current Text.
	 */
	private enum State {
		ID() {
			@Override
			public void handle(Map<Integer, Text> resourceHolders, Text current, String value) {
				// The content must parse as a decimal int, so "948" stores the Text under key 948.
				// A later Row with the same id replaces the earlier entry in the map.
				int intValue = Integer.parseInt(value);
				resourceHolders.put(intValue, current);
			}
		},
		DE() {
			@Override
			public void handle(Map<Integer, Text> resourceHolders, Text current,
					String value) {
				current.setDe(value);
			}
		},
		FR() {
			@Override
			public void handle(Map<Integer, Text> resourceHolders, Text current,
					String value) {
				current.setFr(value);
			}
		},
		IT() {
			@Override
			public void handle(Map<Integer, Text> resourceHolders, Text current,
					String value) {
				current.setIt(value);
			}
		},
		EN() {
			@Override
			public void handle(Map<Integer, Text> resourceHolders, Text current,
					String value) {
				current.setEn(value);
			}
		};

		public abstract void handle(Map<Integer, Text> resourceHolders, Text currentResourceHolder, String currentValue);
	}
	
	public void load() {
		String fileName = "language.xml";
		try {
			readFile(fileName);
		} catch (Exception e) {
			Check.fail(e);
		}
	}
	
	private void readFile(String fileName) throws Exception {
		// A relative resource name resolves against the package of ResourceLocator, so the file is
		// looked up next to that class on the classpath.
		InputStream inputStream = ResourceLocator.class.getResourceAsStream(fileName);
		SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
		parser.parse(inputStream, this);
	}
	
	@Override
	public void characters(char ch[], int start, int length) throws SAXException {
		String value = new String(ch, start, length);
		// Content is kept only inside a field element; whitespace between Row and field tags
		// arrives while currentChars is null and is dropped. SAX may split one value over several
		// calls, which is why the content is appended.
		if (currentChars != null) {
			currentChars.append(value);
		}
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if (qName.equals("Root")) {
			return;
		}
		else if (qName.equals("Row")) {
			currentText = new Text();
			return;
		}
		// Any other element name makes valueOf throw IllegalArgumentException.
		currentState = State.valueOf(qName);
		currentChars = new StringBuilder();
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (currentState != null && currentChars != null) {
			currentState.handle(texts, currentText, currentChars.toString());
		}
		// Both fields are reset after every end tag, so the closing Row and Root tags reach here
		// with a null state and do nothing.
		currentChars = null;
		currentState = null;
		
	}

}
