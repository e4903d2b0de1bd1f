package LandaRo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public class CreditCard {
	
	private String Owner, CCnumber, CCType, notice, reason;
	
	private boolean num=false;
	
	//Parameters for the database connection.
	static final String JDBC_DRIVER = "com.mysql.jdbc.Driver";
    static final String DATABASE_URL =
       "jdbc:mysql://localhost/mydb?user=root";

    //JDBC objects.
    private Connection connection; // manages connection
    private Statement statement; // query statement
	

	public CreditCard (String owner, String ccnumber, String cctype) throws ClassNotFoundException, SQLException{
		
		//Trims off any surrounding spaces in the credit card type.
		cctype = cctype.trim();
		
		//Checks if the credit card details passed in are valid.
		if(cardOk(ccnumber, cctype)){
			Owner = owner;
			CCnumber= ccnumber;
			CCType=cctype;
			// If storing throws, the exception leaves the constructor and notice stays unset.
			StoreCC(Owner, CCnumber, CCType);
			notice="Your Credit Card has been stored";
		}else{
			notice="Your Credit Card has not been stored. Reason: "+reason;
		}
			
	}
	
	public String notice (){
		return notice;
	}
	
	private boolean cardOk(String ccnumber, String cctype){
		boolean ok=false;
		//this if statement calls on 3 helper method to check if the card can be stored in the database.
		if(okType(cctype) && okNumber(ccnumber) && checkCCFormat(ccnumber)){
			ok=true;
		}
			
		return ok;
	}
	
	private boolean okType(String type){
		boolean oktype=false;
		reason="Only Visa and Master Cardare accepted";
		if(type.equals("Visa") || type.equals("Master Card")){
			oktype=true;
		}
		return oktype;
	}

	private boolean okNumber(String ccnumber){
		boolean oknum=true;
		reason="The Credit card number does not contain entirely integer digits";
		char[] digits = ccnumber.toCharArray();
		// An empty number passes here because the loop never runs; the length check then rejects
		// it. Spaces or dashes fail here.
		for(int i=0;oknum && i<ccnumber.length();i++){
			if(digits[i]<'0' || digits[i]>'9'){
				oknum=false;
			}
		}
		return oknum;
		}
	
	private boolean checkCCFormat(String ccnumber){
		boolean okformat=true;
		
		//checks that the card number is the right lenth
		if(!(ccnumber.length()<8)){
			okformat=true;
		}else{
			okformat=false;
			reason="Credit card number has to be at least 8 digit number";
		}
		return okformat;
	}
	
	//This method stores the credit card in the database
	private void StoreCC(String Owner, String CCnumber,String CCTYpe)throws ClassNotFoundException, SQLException{

	         Class.forName(JDBC_DRIVER);
	         
	         //connects to the database
	         connection = DriverManager.getConnection(DATABASE_URL);

	         //prepares the insert statement
	         PreparedStatement insert = connection.prepareStatement("INSERT INTO creditcard VALUES (?, ?, ?)");
	         // The trailing space is part of the stored number; Payment appends the same space
	         // when it looks a card up, so both sides must change together.
	         insert.setString(1, CCnumber+" ");
	         insert.setString(2, Owner);
	         insert.setString(3, CCTYpe);
	         statement = insert;

	         //updates the MySql database
	         insert.executeUpdate();

	         //close connection
	         connection.close();
	     
		
	}

	// Getter 
	public String getOwner(){
		return Owner;
	}
	public String getCCNumber(){
		return CCnumber;
	}
	public String getType(){
		return CCType;
	}
}
