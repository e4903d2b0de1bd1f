/*
 * Checks a payment request against stored cards and, if it passes, records a success message. The
 * constructor first runs checkCreditCard, which opens a database connection and counts creditcard
 * rows matching the number and holder. Only when exactly one row matches does it go on to
 * okAmount, since && skips the amount check after a card failure. Each step writes notice, so
 * notice() returns the message of the last step reached.
 */
package LandaRo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Payment {
	private String notice = null;
	static final String JDBC_DRIVER = "com.mysql.jdbc.Driver";
    static final String DATABASE_URL =
       "jdbc:mysql://localhost/mydb?user=root";

    private Connection connection; // manages connection
    private Statement statement; // query statement
    
	private String cc, own,reason;
	
	
	public Payment (String cc, String holder, String amount,String product)throws ClassNotFoundException, SQLException{
		
		// Order matters here: a card that fails leaves its message in notice, and the amount is
		// never parsed.
		if(checkCreditCard(cc, holder) && okAmount(amount)){
			pay(amount, product);
		}
		
	}
	
	private boolean okAmount(String amount){
		boolean oknum = true;
		try
		{
			// Accepts forms such as "12.5" or "1e3"; "NaN" and "Infinity" parse without an
			// exception, which is why the finite check below is needed.
			double value = Double.parseDouble(amount);
			
			//NaN and Infinity are no decimal numbers, and only an amount above zero is paid
			if(!Double.isFinite(value)){
				oknum=false;
				notice="The amount is not a decimal number";
			}else if(value<=0){
				oknum=false;
				notice="The amount has to be more than zero";
			}
		}
		catch (NumberFormatException e)
		{
		  oknum=false;
		  notice="The amount is not a decimal number";
		}
		return oknum;
		
	}
	private boolean checkCreditCard(String creditcard, String holder) throws ClassNotFoundException, SQLException{
		
         boolean okcc=false;

         if(okCC(creditcard, holder)){
		     okcc=true;
		   
	     }
		
		return okcc;
	}
	
	private boolean okCC(String creditcard, String holder) throws ClassNotFoundException, SQLException{
		      
            boolean okcc=true;
        	
            int i=0;

            Class.forName(JDBC_DRIVER);

            //connects to the database
            connection = DriverManager.getConnection(DATABASE_URL);

            //selects the rows of this card and holder, the number as StoreCC stores it
            PreparedStatement select = connection.prepareStatement("SELECT * FROM creditcard WHERE ccnumber = ? AND owner = ?");
            // The trailing space matches the value written on insert, so input "12345678" finds a
            // row stored as "12345678 ".
            select.setString(1, creditcard+" ");
            select.setString(2, holder);
            statement = select;

            //counts the matching rows: only one is ok
            ResultSet rows = select.executeQuery();
            while(rows.next()){
            	i++;
            }
            // Zero rows and duplicates both fail; for example, two matching rows give i=2 and
            // false.
            okcc = i==1;

            //close connection
            connection.close();
        	
        	if(okcc){
        		
        		notice="The credit card is ok";
        		cc=creditcard;
        		own=holder;
        	}else{
        	notice="The credit card is eithier not registerd or there is an unhandled confilct with thr credit cards";
        	}
		return okcc;
	}
	
	private void pay(String amount, String product)throws SQLException{
				
		notice="The amunt of: "+amount+" has been paid for the product:"+product;
	}
	
	public String notice(){
		return notice;
	}
}
