/*
 * Checks that a valid card is stored in the database with its type trimmed, and that each refused
 * card gets its reason and leaves no row. Its two static helpers, also used by the payment test,
 * read and delete rows by card number.
 */
package LandaRo;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Test;

public class CreditCardTest {

	//reads back each row stored for a card number, all three columns
	static String stored(String ccnumber) throws SQLException{
		// Columns are joined by '|' and rows end with ';', so a missing number yields an empty
		// string and a repeated card shows twice.
		String rows="";
		try(Connection connection = DriverManager.getConnection(CreditCard.DATABASE_URL)){
			ResultSet result = connection.createStatement().executeQuery("SELECT * FROM creditcard WHERE ccnumber = '"+ccnumber+"'");
			while(result.next()){
				rows+=result.getString(1)+"|"+result.getString(2)+"|"+result.getString(3)+";";
			}
		}
		return rows;
	}

	//removes the rows a test stores
	static void clear(String... ccnumbers) throws SQLException{
		try(Connection connection = DriverManager.getConnection(CreditCard.DATABASE_URL)){
			for(String ccnumber : ccnumbers){
				connection.createStatement().executeUpdate("DELETE FROM creditcard WHERE ccnumber = '"+ccnumber+"'");
			}
		}
	}

	@Test
	public void storesAGoodCardAndOnlyThat() throws Exception{
		String[][] refused = {
			{"4000000000000002", "Amex", "Only Visa and Master Cardare accepted"},
			{"4000x00000000002", "Visa", "The Credit card number does not contain entirely integer digits"},
			{"4000002", "Master Card", "Credit card number has to be at least 8 digit number"}};
		// Clearing first drops rows left by an earlier run, which would otherwise add extra
		// entries to the reads below.
		clear("4012888888881881", refused[0][0], refused[1][0], refused[2][0]);

		CreditCard card = new CreditCard("Ann Lee", "4012888888881881", " Visa ");
		assertEquals("Your Credit Card has been stored", card.notice());
		// The expected first column keeps a trailing space.
		assertEquals("4012888888881881 |Ann Lee|Visa;", stored("4012888888881881"));

		for(String[] bad : refused){
			assertEquals("Your Credit Card has not been stored. Reason: "+bad[2], new CreditCard("Ann Lee", bad[0], bad[1]).notice());
			assertEquals("", stored(bad[0]));
		}
		clear("4012888888881881");
	}
}
